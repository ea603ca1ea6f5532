/*
 * Row holder for one menu category; it keeps the binding that MenuCategoryAdapter fills with the
 * name and the nested item list.
 */
package menu.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MenuBinding;

public final class MenuCategoryViewHolder extends RecyclerView.ViewHolder {

    public final MenuBinding binding;

    public MenuCategoryViewHolder(MenuBinding _binding) {
        super(_binding.getRoot());
        binding = _binding;
    }
}
