package com.ixravel.promotions.views

import base.BaseFragment

/** One promotion's page: availing it for the cart ("avail") or removing it ("delete"); the page is left for its issue. */
abstract class PromotionFragment : BaseFragment() {
    abstract fun applyPromotion(action: String)
}
