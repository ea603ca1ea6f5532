package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page (getCurrentList) once the list's last row shows and no page is loading. */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager, private val firstPage: Int) : RecyclerView.OnScrollListener() {
    abstract fun loadPage(newPage: Int)
    abstract fun setLoading(Loading: Boolean)
    abstract fun getLoading(): Boolean
    abstract fun getCurrentList(): Int

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        if (count > 0 && !getLoading() && layoutManager.findLastVisibleItemPosition() >= count - 1 && getCurrentList() > firstPage) {
            setLoading(true)
            loadPage(getCurrentList())
        }
    }
}
