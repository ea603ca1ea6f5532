/*
 * Each category row binds the category's name and a nested vertical list of its items.
 * onBindViewHolder builds that list from the items that are enabled and not excluded for the
 * stored location, then sorts them. The nested MenuItemAdapter shares the click listeners and
 * image loader given to this adapter, and it is recorded in itemMap under the row position. With
 * no categories, a single row shows the closed-state message, and isClosed hides that row's
 * secondary view.
 */
package menu.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.ui.binding.MenuBinding;

import comparators.SortComparator;

import handlers.CategoryClickHandler;
import handlers.ItemClickHandler;

import images.MenuImageLoader;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import listeners.CategoryClickListener;
import listeners.ImageLoader;
import listeners.ItemClickListener;

import preferences.AppPreferences;
import settings.LocaleManager;

import java.util.Collections;

import views.ViewFinder;

/**
 * RecyclerView adapter listing menu categories, or an empty-state row when there are none.
 */
public final class MenuCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Not final, so it can be replaced; the adapter must then be notified, because counts and
     * types are read from this array directly.
     */
    public MenuCategory[] categories;
    public final ItemClickListener itemClickListener;
    public final CategoryClickListener categoryClickListener;
    public final ImageLoader imageLoader;
    /**
     * View types: 1 for the empty-state row and 2 for a category row.
     */
    public final int viewTypeEmpty = 1;
    public final int viewTypeCategory = 2;
    /**
     * Read only when binding the empty row: true hides its secondary view and false shows it.
     */
    public boolean isClosed;
    /**
     * Maps row position to the MenuItemAdapter last built for that row; each rebind replaces that
     * row's entry, and entries for rows not rebound remain.
     */
    public final LinkedHashMap itemMap;

    public MenuCategoryAdapter(MenuCategory[] categories, ItemClickHandler itemClickListener,
                               CategoryClickHandler categoryClickListener, MenuImageLoader imageLoader) {

        this.categories = categories;
        this.itemClickListener = itemClickListener;
        this.categoryClickListener = categoryClickListener;
        this.imageLoader = imageLoader;
        this.itemMap = new LinkedHashMap();
    }


    @Override
    public final int getItemCount() {
        // Returns the category count, or 1 when there are none so the empty row can show: 0
        // categories give 1 row and 3 give 3.
        return ((this.categories.length == 0 ? 1 : 0) ^ 1) != 0 ? this.categories.length : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With no categories, every position is the empty type.
        if (this.categories.length == 0) {
            return this.viewTypeEmpty;
        }
        return this.viewTypeCategory;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index1) {
        if (holder instanceof EmptyMenuViewHolder) {
            EmptyMenuViewHolder emptyMenuViewHolder = (EmptyMenuViewHolder) holder;

            if (this.isClosed) {
                View view = emptyMenuViewHolder.binding.secondaryView;
                // 8 and 0 are View.GONE and View.VISIBLE.
                view.setVisibility(8);
            } else {
                View view = emptyMenuViewHolder.binding.secondaryView;
                view.setVisibility(0);
            }
            // The message goes into primaryView, which must be an AppCompatTextView for the cast
            // to succeed.
            translations.TextTranslations.setTranslation("menu_empty_state_message",
                    "Thank you for visiting.\nWe are currently closed.\nPlease visit during the operating hours.",
                    (AppCompatTextView) emptyMenuViewHolder.binding.primaryView);
        } else if (holder instanceof MenuCategoryViewHolder) {
            MenuCategory[] menuCategoryArr = this.categories;
            // A position past the array leaves the holder as previously bound.
            if (index1 < menuCategoryArr.length) {
                MenuCategory menuCategory = menuCategoryArr[index1];
                boolean location = AppPreferences.getInstance().getStore() != null;
                LinkedList linkedList = new LinkedList();
                for (MenuItem menuItem : menuCategory.getMenuItems()) {
                    // Keeps items whose enabled flag is 1; when a store is set, it also drops
                    // items whose excluded locations contain that store's id, while with no store
                    // every enabled item stays.
                    if (menuItem.getEnabled() == 1 && (!location || !menuItem.getExcludedLocations().contains(AppPreferences.getInstance().getStore().getId()))) {
                        linkedList.add(menuItem);
                    }
                }
                // Sorting runs only when at least two items remain.
                if (linkedList.size() > 0 && linkedList.size() > 1) {
                    Collections.sort(linkedList, new SortComparator(16));
                }
                MenuItem[] array = (MenuItem[]) linkedList.toArray(new MenuItem[0]);
                // A new nested adapter and layout manager are set on every bind.
                MenuItemAdapter menuItemAdapter = new MenuItemAdapter(
                        menuCategory,
                        array,
                        this.itemClickListener,
                        this.categoryClickListener,
                        this.imageLoader);

                this.itemMap.put(index1, menuItemAdapter);
                MenuCategoryViewHolder _this = (MenuCategoryViewHolder) holder;
                ((TextView) _this.binding.secondaryView).setText(menuCategory.getName(LocaleManager.getInstance().getLanguage()));
                RecyclerView recyclerView = (RecyclerView) _this.binding.primaryView;
                recyclerView.setLayoutManager(new LinearLayoutManager(_this.itemView.getContext()));
                recyclerView.setAdapter(menuItemAdapter);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeEmpty) {
            View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_menu, parent, false);
            int missingId = R.id.empty_message;
            // Required children are checked in turn, and missingId is advanced before each lookup
            // so the exception names the first one not found.
            AppCompatTextView emptyMessage = (AppCompatTextView) ViewFinder.findChildViewById(R.id.empty_message, inflate);
            if (emptyMessage != null) {
                missingId = R.id.topView;
                View topView = ViewFinder.findChildViewById(R.id.topView, inflate);
                if (topView != null) {
                    // onBindViewHolder treats primaryView as the message text and secondaryView as
                    // the view isClosed toggles.
                    MenuBinding menuBinding = new MenuBinding((LinearLayout) inflate, emptyMessage, topView, 2);
                    return new EmptyMenuViewHolder(menuBinding);
                }
            }
            // Reached only when item_empty_menu lacks a required child.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        View inflate2 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_menu_category, parent, false);
        int missingId = R.id.menu_items_recycler_view;
        RecyclerView itemsRecyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.menu_items_recycler_view, inflate2);
        if (itemsRecyclerView != null) {
            missingId = R.id.name;
            TextView nameView = (TextView) ViewFinder.findChildViewById(R.id.name, inflate2);
            if (nameView != null) {
                // onBindViewHolder casts primaryView to RecyclerView and secondaryView to
                // TextView.
                MenuBinding menuBinding2 = new MenuBinding((LinearLayout) inflate2, itemsRecyclerView, nameView, 3);
                return new MenuCategoryViewHolder(menuBinding2);
            }
        }
        // Reached only when item_new_menu_category lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
    }
}
