package newmenu

import android.view.View
import android.view.animation.Animation
import com.ixravel.newmenu.views.NewMenuFragment

/** Shows the cart bar as it slides in, hides it once it has slid out. */
class CartBarAnimationListener(private val fragment: NewMenuFragment, private val isVisible: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (isVisible) fragment.binding.totalContainer.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        if (!isVisible) fragment.binding.totalContainer.visibility = View.GONE
        fragment.isCartBarShown = isVisible
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
