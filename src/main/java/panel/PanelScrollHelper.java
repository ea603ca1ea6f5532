package panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

/** The sliding panel's scroll position when its scrollable view is a list: how far the list is scrolled. */
public class PanelScrollHelper extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) scrollableView;
            int offset = rv.computeVerticalScrollOffset();
            return isSlidingUp ? offset : rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent() - offset;
        }
        return super.getScrollableViewScrollPosition(scrollableView, isSlidingUp);
    }
}
