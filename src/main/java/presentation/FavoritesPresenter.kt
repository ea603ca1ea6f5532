package presentation

import com.ixravel.solosdk.api.models.objects.MenuItem

interface FavoritesPresenter {
    /** The favourites shown: the search's matches while searching, else all of them. */
    fun getShownItems(): ArrayList<MenuItem>

    fun openItem(item: MenuItem)

    fun selectItem(item: MenuItem)

    fun removeSelectedItem()
}
