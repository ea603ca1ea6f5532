// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (served only on the pre-AndroidX support
// library): the first child is the content, the second the panel, shown when expanded.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    private PanelState state = PanelState.COLLAPSED;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        scrollableViewHelper = helper;
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState state) {
        this.state = state;
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            panel.setVisibility(state == PanelState.HIDDEN || state == PanelState.COLLAPSED ? View.GONE : View.VISIBLE);
        }
    }
}
