package yg;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/** What the cart screen and its rows ask of the cart. Positions are rows of the cart list. */
public interface CartPresenter {
    int getMenuItemCount();

    void loadCart();

    void increaseQuantity(int position);

    void decreaseQuantity(int position);

    void removeItem(int position);

    void editItem(int position);

    void updateNotes(int position, String notes);

    void checkout();

    void removeUnavailableItems();

    void applyCampaign(Campaign campaign);

    void applyCoupon(String code);

    void removeCampaign();

    double calculatePrice(int position, MenuItem menuItem);
}
