package panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

/** The sliding panel's scroll position when its scrollable view is a list: how far the list is scrolled. */
public class PanelScrollHelper extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView instanceof RecyclerView) {
            int offset = ((RecyclerView) scrollableView).computeVerticalScrollOffset();
            return isSlidingUp ? offset : -offset;
        }
        return super.getScrollableViewScrollPosition(scrollableView, isSlidingUp);
    }
}
