package listeners;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/** Told when a menu item row is tapped. */
public interface ItemClickListener {
    void onItemClick(MenuCategory category, MenuItem item);
}
