/*
 * Labels are translated in onCreate, and the presenter loads the balance on every resume, which
 * calls showLoyalty. The redeem button opens RedeemPointsDialog with this activity as its
 * onAction. A successful redemption comes back to onPointsRedeemed, which finds the dialog by the
 * "redeem_points" tag and reloads the balance.
 */
package com.ixravel.loyalty

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Loyalty
import com.lorenzo.android.R
import formatting.PriceFormatter
import points.LoyaltyPresenter
import points.LoyaltyPresenterImpl
import points.RedeemPointsDialog
import preferences.AppPreferences

/** The loyalty screen: the customer's points balance and what it is worth; its dialog redeems points. */
class LoyaltyActivity : BaseActivity() {
    /**
     * Exposed as a plain field so Java code reads it without a getter.
     */
    @JvmField
    var presenter: LoyaltyPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty)
        val preferences = AppPreferences.getInstance()
        findViewById<TextView>(R.id.points_label).text = preferences.getTranslation("loyalty_points", "points")
        val redeem = findViewById<Button>(R.id.redeem)
        redeem.text = preferences.getTranslation("redeem_points_caps", "REDEEM POINTS")
        // The tag "redeem_points" is the one onPointsRedeemed uses to find and dismiss this
        // dialog.
        redeem.setOnClickListener { RedeemPointsDialog().also { it.onAction = this }.show(supportFragmentManager, "redeem_points") }
        // Created after the views exist, because loading starts in onResume and fills them.
        presenter = LoyaltyPresenterImpl(this)
    }

    /**
     * Reloading on every resume refreshes the balance after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        initBase()
        (presenter as LoyaltyPresenterImpl).loadLoyalty()
    }

    fun showLoyalty(loyalty: Loyalty) {
        // The balance passes through formatPoints, then formatNumber, and the amount through
        // formatPrice.
        findViewById<TextView>(R.id.points).text = PriceFormatter.formatNumber(PriceFormatter.formatPoints(loyalty.attributes.currentBalance))
        findViewById<TextView>(R.id.points_amount).text = PriceFormatter.formatPrice(loyalty.attributes.currentBalanceAmount)
    }

    /** The points were redeemed: the dialog closes, the code to show at the cashier is shown and the balance reloads. */
    fun onPointsRedeemed(code: String) {
        (supportFragmentManager.findFragmentByTag("redeem_points") as RedeemPointsDialog?)?.dismiss()
        // The translated text and the code are joined with one space.
        showAlertDialog("", AppPreferences.getInstance().getTranslation("points_redeemed", "Points redeemed. Show this code at the cashier:") + " " + code)
        (presenter as LoyaltyPresenterImpl).loadLoyalty()
    }
}
