/*
 * Row holder for the empty-menu message; it keeps the binding so MenuCategoryAdapter can reach its
 * views when binding.
 */
package menu.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MenuBinding;

public final class EmptyMenuViewHolder extends RecyclerView.ViewHolder {

    public final MenuBinding binding;

    public EmptyMenuViewHolder(MenuBinding _binding) {
        super(_binding.getRoot());
        binding = _binding;
    }
}
