package com.ixravel.loyalty

import com.ixravel.base.BaseActivity

/** The loyalty screen (points balance and redemption); its presenter redeems. */
class LoyaltyActivity : BaseActivity() {
    @JvmField
    var presenter: Any? = null
}
