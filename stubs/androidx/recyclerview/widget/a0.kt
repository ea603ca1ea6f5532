// Stand-in for a merged-lambda class of the minified build that the tree names in the RecyclerView package;
// only the kinds the tree builds here. Kind 1: the menu list's scroll listener (selects the category shown on top once the list scrolls;
// a layout reports a scroll of 0, which leaves the chosen tab).
package androidx.recyclerview.widget

import com.ixravel.newmenu.views.NewMenuFragment

class a0(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 1 || dy == 0) return
        val fragment = owner as NewMenuFragment
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val categories = fragment.menuPresenter.menuCategories
        if (position >= 0 && position < categories.size && position != fragment.lastCategoryPosition) {
            fragment.onCategorySelected(position, categories[position])
        }
    }
}
