/*
 * Lists the items of one menu category in a RecyclerView. Each row is inflated from
 * item_menu_item, then bound from the items array at its position. Binding fills in the name in
 * the current language and the price for the stored store id, starts loading the picture, and
 * attaches listeners for row taps, long taps and the add button. The category goes with every tap,
 * so the listeners learn which category the item came from.
 */
package menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.lorenzo.android.R;

import java.util.Locale;

import listeners.CategoryClickListener;
import listeners.ImageLoader;
import listeners.ItemClickListener;
import preferences.AppPreferences;
import settings.LocaleManager;

/** The items of one menu category: picture, name, price and an add button. */
public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.Holder> {
    public final MenuCategory category;
    /**
     * The row count and the binding both index this array directly, so its length is the list's
     * size.
     */
    public final MenuItem[] items;
    private final ItemClickListener itemClickListener;
    private final CategoryClickListener categoryClickListener;
    private final ImageLoader imageLoader;

    public MenuItemAdapter(MenuCategory category, MenuItem[] items, ItemClickListener itemClickListener,
                           CategoryClickListener categoryClickListener, ImageLoader imageLoader) {
        this.category = category;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.categoryClickListener = categoryClickListener;
        this.imageLoader = imageLoader;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final View add;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
            price = view.findViewById(R.id.item_price);
            add = view.findViewById(R.id.item_add);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = items[position];
        holder.name.setText(item.getName(LocaleManager.getInstance().getLanguage()));
        // Locale.US keeps a dot as the decimal separator whatever the device language, and two
        // decimals are always printed, so 3.5 shows as "3.50".
        holder.price.setText(String.format(Locale.US, "%.2f", item.getPrice(AppPreferences.getStoreId())));
        imageLoader.load(item.getImage(), holder.image);
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(category, item));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(0));
        // The position is captured at bind time and is passed on with each add tap.
        holder.add.setOnClickListener(new ButtonClickListener(categoryClickListener, category, item, position));
    }
}
