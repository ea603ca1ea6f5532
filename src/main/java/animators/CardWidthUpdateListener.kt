package animators

import android.animation.ValueAnimator
import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 3: sizes the menu search card to the animated width. */
class CardWidthUpdateListener(private val fragment: NewMenuFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val card = fragment.binding.cardSearchContainer
        card.layoutParams = card.layoutParams.apply { width = animation.animatedValue as Int }
    }
}
