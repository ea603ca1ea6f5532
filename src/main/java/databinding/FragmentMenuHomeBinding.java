/*
 * Gives typed access to the home page's views: the search bar and its results, the section lists
 * and titles, and the navigation buttons. bind only casts the root. The private constructor then
 * looks up every field through required, in declaration order. inflate inflates the layout
 * unattached, attaches it by hand when asked, and passes the root to bind. So any path that builds
 * an instance ends either with all fields set or with an exception for the first view that is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorenzo.android.R;

/** View binding of fragment_menu_home (the home page), in the form the view-binding generator gives it. */
public final class FragmentMenuHomeBinding implements ViewBinding {
    /**
     * The layout's root, cast to NestedScrollView in bind; another root type throws
     * ClassCastException there.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * The fields carry no null annotation, but each one is set through required, so none is null
     * once the constructor returns.
     */
    public final TextView account;
    public final TextView branches;
    public final TextView cartQuantity;
    public final RecyclerView categoryTabs;
    public final View couponsSection;
    public final TextView couponsTitle;
    public final RecyclerView couponsList;
    public final View favoritesSection;
    public final TextView favoritesTitle;
    public final RecyclerView favoritesList;
    public final TextView feedback;
    public final TextView orderType;
    public final TextView orders;
    public final View popularSection;
    public final TextView popularTitle;
    public final RecyclerView popularList;
    public final View promoBanner;
    public final View recentSection;
    public final TextView recentTitle;
    public final RecyclerView recentList;
    public final TextView searchButton;
    public final TextView searchClose;
    public final View searchContainer;
    public final EditText searchInput;
    public final View searchParent;
    public final RecyclerView searchResults;
    public final ImageButton sideMenu;
    public final TextView viewMenu;

    /**
     * The lookups run top to bottom. If, say, search_input is absent, the fields from account
     * through search_container are found first, then required throws, and no instance escapes.
     */
    private FragmentMenuHomeBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        account = required(rootView, R.id.account);
        branches = required(rootView, R.id.branches);
        cartQuantity = required(rootView, R.id.cart_quantity);
        categoryTabs = required(rootView, R.id.category_tabs);
        couponsSection = required(rootView, R.id.coupons_section);
        couponsTitle = required(rootView, R.id.coupons_title);
        couponsList = required(rootView, R.id.coupons_list);
        favoritesSection = required(rootView, R.id.favorites_section);
        favoritesTitle = required(rootView, R.id.favorites_title);
        favoritesList = required(rootView, R.id.favorites_list);
        feedback = required(rootView, R.id.feedback);
        orderType = required(rootView, R.id.order_type);
        orders = required(rootView, R.id.orders);
        popularSection = required(rootView, R.id.popular_section);
        popularTitle = required(rootView, R.id.popular_title);
        popularList = required(rootView, R.id.popular_list);
        promoBanner = required(rootView, R.id.promo_banner);
        recentSection = required(rootView, R.id.recent_section);
        recentTitle = required(rootView, R.id.recent_title);
        recentList = required(rootView, R.id.recent_list);
        searchButton = required(rootView, R.id.search_button);
        searchClose = required(rootView, R.id.search_close);
        searchContainer = required(rootView, R.id.search_container);
        searchInput = required(rootView, R.id.search_input);
        searchParent = required(rootView, R.id.search_parent);
        searchResults = required(rootView, R.id.search_results);
        sideMenu = required(rootView, R.id.side_menu);
        viewMenu = required(rootView, R.id.view_menu);
    }

    /**
     * T is inferred from the field being assigned, so a view whose type does not match that field
     * throws ClassCastException at the assignment rather than here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout root itself,
        // which bind casts. Attaching happens only on the next lines.
        View root = inflater.inflate(R.layout.fragment_menu_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuHomeBinding bind(@NonNull View rootView) {
        // All lookups and the missing-view check happen in the constructor, not here.
        return new FragmentMenuHomeBinding((NestedScrollView) rootView);
    }
}
