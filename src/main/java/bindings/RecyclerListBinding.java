package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by list layouts: a root, its list (contentView) and the layout that holds it;
 * variant 1 the popular-now grid (fragment_popular_now, list itemsList).
 */
public final class RecyclerListBinding implements ViewBinding {
    public final int variant;

    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View container;

    public RecyclerListBinding(@NonNull View rootView, @NonNull View contentView, @NonNull View container, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
