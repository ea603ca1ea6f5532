package presentation

import android.os.Handler
import android.os.Looper
import api.ResponseCallback
import app.api.ApiClient
import app.api2.CustomerApi
import app.dispatch.ApiEnvironment
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import menu.MenuPresenterImpl
import org.json.JSONObject
import settings.LocaleManager
import storage.CustomerSession

/** Loads the signed-in customer's favourites page by page, then their items, and searches them by name. */
class FavoritesPresenterImpl(@JvmField val view: FavoritesView) : FavoritesPresenter {
    @JvmField val favorites = ArrayList<MenuItem>()
    @JvmField val searchedFavorites = ArrayList<MenuItem>()
    @JvmField var isSearching = false
    @JvmField var selectedItem: MenuItem? = null
    private val favoriteIds = ArrayList<String>()
    var lastQuery = ""
    private val main = Handler(Looper.getMainLooper())

    init {
        view.setPresenter(this)
    }

    private inner class Step(val success: (JSONObject) -> Unit) : ResponseCallback {
        override fun onSuccess(response: Any?) = success(response as JSONObject)

        override fun onError(error: Any?) {
            // The orders screen's onDestroy cancels the shared client's calls after the favourites, opened from its
            // side menu, were asked for: they are asked for again.
            if (app.api.JsonResponseCallback.isCancelled(error)) return loadFavorites(1)
            val detail = (error as? JSONObject)?.optJSONArray("errors")?.optJSONObject(0)?.optString("detail")
            main.post { view.showError(detail ?: (error as? Throwable)?.message ?: error.toString()) }
        }
    }

    /** Loads the favourites from the page on (page 1 starts over), then the items they name. */
    fun loadFavorites(page: Int) {
        if (page == 1) favoriteIds.clear()
        ApiClient.createProductApi().fetchByIdAndType(CustomerSession.getInstance().customer.id, page.toString(), Step { response ->
            MenuPresenterImpl.parseList(response, Favorite::class.java).forEach { favoriteIds.add(it.attributes.itemId) }
            val pagination = response.optJSONObject("meta")?.optJSONObject("pagination")
            if (pagination != null && page < pagination.optInt("total-pages", 1)) loadFavorites(page + 1) else loadItems()
        })
    }

    private fun loadItems() {
        if (favoriteIds.isEmpty()) {
            main.post { favorites.clear(); view.showFavorites(favorites); if (lastQuery.isNotEmpty()) filterFavorites(lastQuery) }
            return
        }
        ApiClient.getSharedInstance().fetchAllergens(favoriteIds.joinToString(","), Step { response ->
            val items = MenuPresenterImpl.parseList(response, MenuItem::class.java)
            main.post {
                favorites.clear()
                favorites.addAll(items)
                view.showFavorites(favorites)
                if (lastQuery.isNotEmpty()) filterFavorites(lastQuery)
            }
        })
    }

    /** Shows the favourites whose name holds the query. */
    fun filterFavorites(query: String) {
        lastQuery = query
        val language = LocaleManager.getInstance().language
        searchedFavorites.clear()
        favorites.filterTo(searchedFavorites) { it.getName(language).contains(query, true) }
        view.updateEmptyState(searchedFavorites)
    }

    override fun getShownItems(): ArrayList<MenuItem> = if (isSearching) searchedFavorites else favorites

    override fun openItem(item: MenuItem) {
        view.openMenuItem(item.attributes.categoryId, item.id)
    }

    override fun selectItem(item: MenuItem) {
        selectedItem = item
    }

    /** Takes the item picked for the item menu off the customer's favourites, then reloads them. */
    override fun removeSelectedItem() {
        val item = selectedItem ?: return
        view.showLoadingDialog()
        val client = ApiClient.createProductApi()
        client.handle((client.service as CustomerApi).removeFavoriteItem(ApiEnvironment.instance.headers, CustomerSession.getInstance().customer.id, item.id),
            Step { loadFavorites(1) })
    }
}
