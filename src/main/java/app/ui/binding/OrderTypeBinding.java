/*
 * Keeps the menu screen's views as final fields so screen code can reach each one by name. No
 * lookup happens here: whoever constructs the binding passes in every view already found, in the
 * constructor's order. The fields keep those same references for the binding's whole life. getRoot
 * hands back the ConstraintLayout that contains the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixravel.views.CenteringTabLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

/** View binding of fragment_menu_new (the menu screen). */
public final class OrderTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot. Nothing here checks that the other views actually sit inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Material app bar. The binding only holds it and sets no scroll flags or offset listeners
     * on it.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Typed only as View, so code using blocker, emptySlider, space or spaceTwo gets just the
     * plain View calls, such as visibility and size, unless it casts.
     */
    @NonNull
    public final View blocker;

    @NonNull
    public final AppCompatTextView branchName;

    @NonNull
    public final AppCompatTextView btnViewBag;

    @NonNull
    public final FrameLayout cardClose;

    @NonNull
    public final ConstraintLayout cardOrderType;

    @NonNull
    public final CardView cardOrderTypeContainer;

    @NonNull
    public final FrameLayout cardSearch;

    @NonNull
    public final CardView cardSearchContainer;

    @NonNull
    public final AppCompatImageView cartIcon;

    @NonNull
    public final TextView cartQuantity;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Comes from the dots indicator library. Nothing in this binding links it to sliderViewPager,
     * so any link to a pager is made by the code that uses the binding.
     */
    @NonNull
    public final StrokeDotsIndicator dotsIndicator;

    @NonNull
    public final View emptySlider;

    @NonNull
    public final AppCompatImageView imageUnion;

    @NonNull
    public final CollapsingToolbarLayout mainToolbar;

    @NonNull
    public final RelativeLayout menuContent;

    /**
     * Neither RecyclerView shows any rows until it is given a layout manager and an adapter, and
     * the binding sets neither.
     */
    @NonNull
    public final RecyclerView menuItemsSearchList;

    @NonNull
    public final RecyclerView menuRecyclerView;

    /**
     * The five ShimmerFrameLayout fields are separate views. Each one's shimmer is started and
     * stopped through its own calls, so changing one leaves the others as they are.
     */
    @NonNull
    public final ShimmerFrameLayout newMenuBannerShimmer;

    @NonNull
    public final ShimmerFrameLayout newMenuItemSearchShimmer;

    @NonNull
    public final ShimmerFrameLayout newMenuItemShimmer;

    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmer;

    @NonNull
    public final ShimmerFrameLayout newMenuTabsShimmerText;

    @NonNull
    public final AppCompatTextView orderType;

    @NonNull
    public final ConstraintLayout searchBox;

    @NonNull
    public final LinearLayout searchEmptyLayout;

    @NonNull
    public final AppCompatTextView searchEmptyText;

    @NonNull
    public final AppCompatTextView searchEmptyTextDesc;

    @NonNull
    public final AppCompatEditText searchText;

    /**
     * ViewPager2 shows no pages until an adapter is set, and this binding sets none.
     */
    @NonNull
    public final ViewPager2 sliderViewPager;

    @NonNull
    public final View space;

    @NonNull
    public final View spaceTwo;

    @NonNull
    public final CenteringTabLayout tabsLayout;

    @NonNull
    public final Toolbar toolbarMain;

    @NonNull
    public final ConstraintLayout totalContainer;

    @NonNull
    public final AppCompatTextView totalPrice;

    /**
     * A FrameLayout like cardClose and cardSearch. The binding holds the three as separate
     * references and sets no listener on any of them.
     */
    @NonNull
    public final FrameLayout withSearchLayout;

    /**
     * Parameters of the same type, such as the AppCompatTextViews or the five ShimmerFrameLayouts,
     * can be swapped without a compile error. The fields would then name the wrong views, so a
     * caller must follow this order exactly.
     */
    public OrderTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull View blocker,
            @NonNull AppCompatTextView branchName,
            @NonNull AppCompatTextView btnViewBag,
            @NonNull FrameLayout cardClose,
            @NonNull ConstraintLayout cardOrderType,
            @NonNull CardView cardOrderTypeContainer,
            @NonNull FrameLayout cardSearch,
            @NonNull CardView cardSearchContainer,
            @NonNull AppCompatImageView cartIcon,
            @NonNull TextView cartQuantity,
            @NonNull CoordinatorLayout coordinator,
            @NonNull StrokeDotsIndicator dotsIndicator,
            @NonNull View emptySlider,
            @NonNull AppCompatImageView imageUnion,
            @NonNull CollapsingToolbarLayout mainToolbar,
            @NonNull RelativeLayout menuContent,
            @NonNull RecyclerView menuItemsSearchList,
            @NonNull RecyclerView menuRecyclerView,
            @NonNull ShimmerFrameLayout newMenuBannerShimmer,
            @NonNull ShimmerFrameLayout newMenuItemSearchShimmer,
            @NonNull ShimmerFrameLayout newMenuItemShimmer,
            @NonNull ShimmerFrameLayout newMenuTabsShimmer,
            @NonNull ShimmerFrameLayout newMenuTabsShimmerText,
            @NonNull AppCompatTextView orderType,
            @NonNull ConstraintLayout searchBox,
            @NonNull LinearLayout searchEmptyLayout,
            @NonNull AppCompatTextView searchEmptyText,
            @NonNull AppCompatTextView searchEmptyTextDesc,
            @NonNull AppCompatEditText searchText,
            @NonNull ViewPager2 sliderViewPager,
            @NonNull View space,
            @NonNull View spaceTwo,
            @NonNull CenteringTabLayout tabsLayout,
            @NonNull Toolbar toolbarMain,
            @NonNull ConstraintLayout totalContainer,
            @NonNull AppCompatTextView totalPrice,
            @NonNull FrameLayout withSearchLayout) {
        // The 39 arguments are stored unchanged. @NonNull only informs tools, so a null argument
        // is kept and fails only when that field is first used.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blocker = blocker;
        this.branchName = branchName;
        this.btnViewBag = btnViewBag;
        this.cardClose = cardClose;
        this.cardOrderType = cardOrderType;
        this.cardOrderTypeContainer = cardOrderTypeContainer;
        this.cardSearch = cardSearch;
        this.cardSearchContainer = cardSearchContainer;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.coordinator = coordinator;
        this.dotsIndicator = dotsIndicator;
        this.emptySlider = emptySlider;
        this.imageUnion = imageUnion;
        this.mainToolbar = mainToolbar;
        this.menuContent = menuContent;
        this.menuItemsSearchList = menuItemsSearchList;
        this.menuRecyclerView = menuRecyclerView;
        this.newMenuBannerShimmer = newMenuBannerShimmer;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.newMenuItemShimmer = newMenuItemShimmer;
        this.newMenuTabsShimmer = newMenuTabsShimmer;
        this.newMenuTabsShimmerText = newMenuTabsShimmerText;
        this.orderType = orderType;
        this.searchBox = searchBox;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
        this.searchText = searchText;
        this.sliderViewPager = sliderViewPager;
        this.space = space;
        this.spaceTwo = spaceTwo;
        this.tabsLayout = tabsLayout;
        this.toolbarMain = toolbarMain;
        this.totalContainer = totalContainer;
        this.totalPrice = totalPrice;
        this.withSearchLayout = withSearchLayout;
    }

    /**
     * Returns the same root on every call. This is the view a screen sets as its content or
     * returns from onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
