package listeners;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/** Told when the add button of an item in a category's list is tapped. */
public interface CategoryClickListener {
    void onAddClick(MenuCategory category, MenuItem item, int position);
}
