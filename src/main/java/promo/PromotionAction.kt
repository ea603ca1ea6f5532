package promo

import com.ixravel.base.BaseActivity
import com.ixravel.promotions.views.PromotionFragment
import preferences.AppPreferences

/** Kind 1: a promotion is applied already; the customer is asked whether this one replaces it. */
class PromotionAction(private val fragment: PromotionFragment, private val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        if (kind != 1) return
        val preferences = AppPreferences.getInstance()
        activity.showAlertDialog(
            "", preferences.getTranslation("replace_promotion", "Replace the applied promotion with this one?"),
            preferences.getTranslation("ok", "OK")
        ) { _, _ -> fragment.applyPromotion("avail") }
    }
}
