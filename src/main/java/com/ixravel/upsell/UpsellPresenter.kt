package com.ixravel.upsell

import app.api.ApiClient
import app.api2.MenuApi
import app.dispatch.ApiEnvironment
import cart.CartHelper
import com.ixravel.solosdk.api.models.objects.MenuItem
import contract.UpsellCallback
import contract.UpsellPresenterContract
import contract.UpsellView
import menu.MenuPresenterImpl
import preferences.AppPreferences
import yg.CartPresenterImpl

/** The suggested items before payment; chosen ones (quantity above 0) go into the cart on the way to checkout. */
class UpsellPresenter(val view: UpsellView) : UpsellPresenterContract {
    val currentUpsells = ArrayList<MenuItem>()

    /** True while nothing is chosen: the button skips straight to checkout. */
    var skipping = true

    fun onUpsellsLoaded(response: Any?) {
        currentUpsells.clear()
        // only what the order type allows, as the cart checks its items
        currentUpsells.addAll(MenuPresenterImpl.parseList(response, MenuItem::class.java).filterNot { CartPresenterImpl.disabledForOrderType(it) })
        view.showUpsells(currentUpsells)
        view.onUpsellsLoaded()
    }

    /** Chooses the item at the position: one of it, added to the total. */
    fun addItem(position: Int, notify: Boolean) {
        val item = currentUpsells[position]
        item.attributes.quantity = 1
        item.attributes.setUpsellQuantity(1)
        skipping = false
        if (notify) view.showUpsells(currentUpsells)
        view.showTotal(currentUpsells.sumOf { it.attributes.getPrice(AppPreferences.getInstance().orderType) * it.attributes.quantity })
    }

    /** Asks again for the items on offer, so that only items still offered are added (UpsellCallback kind 1). */
    fun fetchUpsellItems() {
        val client = ApiClient.getSharedInstance()
        client.handle((client.service as MenuApi).getUpsellItems(ApiEnvironment.instance.headers, menuId()), UpsellCallback(this, 1))
    }

    fun addChosenItems(response: Any?) {
        val offered = MenuPresenterImpl.parseList(response, MenuItem::class.java).map { it.id }
        for (item in currentUpsells) {
            if (item.id in offered) {
                repeat(item.attributes.quantity) { CartHelper.addToCart(null, item, null, item.getPrice(AppPreferences.getStoreId()), 0) }
            }
        }
        view.logAddToCartEvent()
        skipping = true
        view.skipUpsells()
    }

    companion object {
        /** The menu of the chosen store. */
        @JvmStatic
        fun menuId(): String = AppPreferences.getInstance().store?.attributes?.menuId ?: ""
    }
}
