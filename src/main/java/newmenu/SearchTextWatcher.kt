/*
 * Acts only after an edit: the trimmed text becomes the fragment's query, and then either the
 * results area is hidden or a loading shimmer shows while the presenter is asked to search.
 */
package newmenu

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 0: the menu search box; each change asks for the items matching it. */
class SearchTextWatcher(private val fragment: NewMenuFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()?.trim() ?: ""
        // Edits that only change spaces at the ends, such as "soup" to "soup ", trim to the stored
        // query and start no new search.
        if (query == fragment.searchQuery) return
        fragment.searchQuery = query
        val binding = fragment.binding
        binding.searchEmptyLayout.visibility = View.GONE
        // An empty query ends here with the results hidden and no request made.
        if (query.isEmpty()) {
            binding.withSearchLayout.visibility = View.GONE
            return
        }
        binding.withSearchLayout.visibility = View.VISIBLE
        binding.menuItemsSearchList.visibility = View.GONE
        binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
        fragment.menuPresenter.searchMenuItems(query)
    }
}
