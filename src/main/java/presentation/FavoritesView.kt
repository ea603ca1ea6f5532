/*
 * Declares what the favourites presenter asks of its screen: the presenter registers itself
 * through setPresenter when built, and posts showFavorites and showError to the main thread once
 * the favourites and their items have loaded or failed.
 */
package presentation

import android.widget.ImageView
import com.ixravel.solosdk.api.models.objects.MenuItem
import mvp.BaseView

/** The favourites screen: the signed-in customer's favourite items, searchable, each opening its item screen. */
interface FavoritesView : BaseView {
    fun showLoadingDialog()
    fun setPresenter(presenter: FavoritesPresenter)
    fun showError(error: String)
    fun showMessage(message: String)
    /**
     * Gets the search's matches, possibly empty, on each filterFavorites call, including after
     * every reload while a query is kept.
     */
    fun updateEmptyState(favorites: ArrayList<MenuItem>)
    fun showFavorites(favorites: ArrayList<MenuItem>)
    fun showItemMenu(item: MenuItem?, view: ImageView)
    fun openMenuItem(categoryId: String, menuItemId: String)
    fun getTranslation(key: String): String?
    fun setCartExpiry()
    fun logEvent(eventName: String, params: HashMap<String, String>, label: String, value: Double)
    fun logAddToCartEvent()
}
