// Stand-in for AndroidSlidingUpPanel's ScrollableViewHelper (see SlidingUpPanelLayout): how far the panel's scrollable
// view is scrolled.
package com.sothree.slidinguppanel;

import android.view.View;

public class ScrollableViewHelper {
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        return isSlidingUp ? scrollableView.getScrollY() : -scrollableView.getScrollY();
    }
}
