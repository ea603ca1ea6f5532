/*
 * Keeps the promotions screen's views in one object: a list, a shimmer placeholder, an empty-state
 * layout with two texts and a blocker view, all under a ConstraintLayout root. The constructor
 * only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of fragment_promotions.xml (as generated). */
public final class PromotionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The blocker is typed as a plain View, so callers can use only View methods on it.
     */
    public final View blocker;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView emptyTextDesc;
    public final ShimmerFrameLayout promotionShimmer;
    public final RecyclerView recyclerView;

    public PromotionsBinding(ConstraintLayout root, View blocker, LinearLayout emptyLayout, AppCompatTextView emptyText,
            AppCompatTextView emptyTextDesc, ShimmerFrameLayout promotionShimmer, RecyclerView recyclerView) {
        this.root = root;
        this.blocker = blocker;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyTextDesc = emptyTextDesc;
        this.promotionShimmer = promotionShimmer;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
