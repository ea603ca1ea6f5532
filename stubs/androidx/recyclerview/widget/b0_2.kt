// Stand-in for a merged-lambda class of the minified build that the tree names in the RecyclerView package;
// only the kinds the tree builds here. Kind 2: the end of the menu search card's width animation.
package androidx.recyclerview.widget

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.ixravel.newmenu.views.NewMenuFragment

class b0_2(private val flag: Boolean, private val owner: Any, private val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (kind != 2) return
        val binding = (owner as NewMenuFragment).binding
        // A closed search card goes back to its icon size.
        if (!flag) {
            binding.searchBox.visibility = View.GONE
            binding.cardSearch.visibility = View.VISIBLE
            binding.cardSearchContainer.layoutParams = binding.cardSearchContainer.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
