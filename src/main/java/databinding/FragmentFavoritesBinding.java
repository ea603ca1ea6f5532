/*
 * Gives typed access to the favourites screen's views so callers need not look each one up. A
 * caller either inflates the layout through inflate, which then passes the new root to bind, or
 * hands an already inflated root straight to bind. bind looks up the seven child views one by one
 * and builds the instance only when every one is found. The first missing view ends the lookup
 * with an exception that names its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorenzo.android.R;

/** View binding of fragment_favorites, in the form the view-binding generator gives it. */
public final class FragmentFavoritesBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns. bind casts the view it is given to FrameLayout
     * before storing it here.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View blocker;
    @NonNull
    public final ImageView dummyImage;
    @NonNull
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText search;
    @NonNull
    public final TextView searchEmptyText;
    @NonNull
    public final TextView searchEmptyTextDesc;

    private FragmentFavoritesBinding(@NonNull FrameLayout rootView, @NonNull View blocker, @NonNull ImageView dummyImage,
                                     @NonNull ShimmerFrameLayout newMenuItemSearchShimmer, @NonNull RecyclerView recyclerView,
                                     @NonNull EditText search, @NonNull TextView searchEmptyText, @NonNull TextView searchEmptyTextDesc) {
        this.rootView = rootView;
        this.blocker = blocker;
        this.dummyImage = dummyImage;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the inflater returns the layout's own root
        // rather than the parent, and that root is what bind needs. Attaching is then done by hand
        // on the next lines.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception at the end can name the one
        // that was missing. For example, if search is absent, id is still R.id.search when control
        // falls out of the nested checks.
        int id = R.id.blocker;
        View blocker = rootView.findViewById(id);
        if (blocker != null) {
            id = R.id.dummy_image;
            ImageView dummyImage = rootView.findViewById(id);
            if (dummyImage != null) {
                id = R.id.new_menu_item_search_shimmer;
                ShimmerFrameLayout shimmer = rootView.findViewById(id);
                if (shimmer != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.search;
                        EditText search = rootView.findViewById(id);
                        if (search != null) {
                            id = R.id.search_empty_text;
                            TextView searchEmptyText = rootView.findViewById(id);
                            if (searchEmptyText != null) {
                                id = R.id.search_empty_text_desc;
                                TextView searchEmptyTextDesc = rootView.findViewById(id);
                                if (searchEmptyTextDesc != null) {
                                    // The cast requires the layout's root to be a FrameLayout; any
                                    // other root type throws ClassCastException here.
                                    return new FragmentFavoritesBinding((FrameLayout) rootView, blocker, dummyImage, shimmer,
                                            recyclerView, search, searchEmptyText, searchEmptyTextDesc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
