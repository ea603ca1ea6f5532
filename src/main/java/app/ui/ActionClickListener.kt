/*
 * Routes clicks from many screens through one View.OnClickListener. The integer code given at
 * construction picks a branch, and that branch casts target and argument to the types it needs.
 * Some branches pass the click to a static helper. Others act directly: they update an order's
 * status, redeem points, delete notifications, add or remove a promotion, change upsell quantities
 * or open payment. Several branches share the CustomerSession singleton and the ApiEnvironment
 * headers. The code and the two objects must match, because a wrong type fails with
 * ClassCastException only when the view is clicked, not when the listener is built.
 */
package app.ui

import actions.ActivityAction
import analytics.InteractionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import app.api2.NotificationApi
import app.api2.OrderApi
import app.ui.binding.PointsDialogBinding
import app.dispatch.ApiEnvironment
import campaigns.CampaignHandler
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonObject
import com.nguyenhoanglam.imagepicker.model.Folder
import com.nguyenhoanglam.imagepicker.ui.adapter.FolderPickerAdapter
import com.nguyenhoanglam.imagepicker.widget.SnackBarView
import com.ixravel.base.BaseActivity
import com.ixravel.database.AppDatabase
import com.ixravel.favorites.FavoriteViewHolder
import com.ixravel.history.views.OrderFragment
import com.ixravel.loyalty.LoyaltyActivity
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.adapter.MenuAdapter
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder
import com.ixravel.notification.views.NotificationsFragment
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.payment.views.PaymentActivity
import com.ixravel.promotions.views.PromotionFragment
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.splash.SplashActivity
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder
import com.ixravel.upsell.UpsellFragment
import com.ixravel.upsell.UpsellPresenter
import com.ixravel.upsell.UpsellViewHolder
import app.data2.FacilityStore
import helpers.LocaleHelper
import helpers.PushHelper
import kotlin.jvm.internal.Ref
import formatting.PriceFormatter
import menu.MenuPresenterImpl
import app.api.ApiClient
import app.api.JsonResponseCallback
import notifications.NotificationsCallback
import notifications.NotificationsPresenterImpl
import orders.OrdersCallback
import orders.OrderTrackerPresenter
import panel.SlidePanelController
import panel.SlidePanelState
import points.LoyaltyPresenter
import points.RedeemPointsDialog
import promo.PromotionAction
import preferences.AppPreferences
import storage.CustomerSession
import com.google.android.gms.auth.api.signin.GoogleSignIn
import social.FacebookManager
import androidx.room.SharedSQLiteStatement as SharedStatement
import androidx.room.RoomDatabase as StoreDatabase
import settings.LocaleManager
import subhome.SubHomeListener
import analytics.AnalyticsLogger
import contract.UpsellArgs
import utils.AppUtils

/**
 * Holds the branch code and its two objects unchanged for the listener's lifetime. Codes outside
 * 0–16 fall to the else branch, which needs a Button as target.
 */
class ActionClickListener(val action: Int, val target: Any?, val argument: Any?)
    : View.OnClickListener {
    /**
     * The clicked view v is used only by the delegating branches and the logging branch. Every
     * other branch works only from target and argument.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> FolderPickerAdapter.a(target as FolderPickerAdapter, argument as Folder, v)
            1 -> SnackBarView.b(target as SnackBarView, argument as View.OnClickListener, v)
            2 -> {
                // Codes 2 and 3 run the same steps on two panel types. The flag is cleared before
                // the programmatic click, so it is already false while the close button's own
                // handler runs.
                val panelState = target as SlidePanelState
                val closeButton = argument as AppCompatImageButton
                panelState.interceptClick = false
                closeButton.performClick()
                // The panel listener is told only when the session has a current order. With no
                // order, the panel simply closes.
                if (CustomerSession.getInstance().getCurrentOrder() != null) {
                    panelState.listener?.onPanelClosed()
                }
            }
            3 -> {
                val controller = target as SlidePanelController
                val closeButton = argument as AppCompatImageButton
                controller.interceptClick = false
                closeButton.performClick()
                if (CustomerSession.getInstance().getCurrentOrder() != null) {
                    controller.listener?.onPanelClosed()
                }
            }
            4 -> FavoriteViewHolder.onFavoriteClicked(target as FavoriteViewHolder, argument as Favorite?)
            5 -> {
                val fragment = target as OrderFragment
                val details = argument as OrderDetails
                val activity = fragment.activity
                // The ActivityAction runs only when the fragment is attached and its host is a
                // BaseActivity. The status request below is sent in every case.
                if (activity != null) {
                    val baseActivity = activity as? BaseActivity
                    val activityAction = ActivityAction(7)
                    if (baseActivity != null) {
                        activityAction.invoke(baseActivity)
                    }
                }
                val ordersPresenter = fragment.ordersPresenter
                val id = details.id
                val presenter = ordersPresenter as OrderTrackerPresenter
                // The request body is the single pair {"order-status": "customer-arrived"}. It is
                // sent for this order's id together with the shared environment headers.
                val body = JsonObject()
                body.addProperty("order-status", "customer-arrived")
                val client = ApiClient.createOrderApi()
                val callback = OrdersCallback(presenter, 7)
                client.handle(
                    (client.service as OrderApi).updateOrderStatus(ApiEnvironment.instance.headers, id, body),
                    callback
                )
            }
            6 -> {
                val binding = target as PointsDialogBinding
                val dialog = argument as RedeemPointsDialog
                val pointsInSar = binding.pointsInSar
                // An empty field does nothing at all, so no loading dialog appears and no request
                // is made.
                if (pointsInSar.text.toString().length > 0) {
                    // A dialog shown without an onAction handler fails here with an Error, not a
                    // silent return.
                    val onAction = dialog.onAction ?: throw Error("onAction should not be null")
                    val localized = PriceFormatter.toLatinDigits(pointsInSar.text.toString())
                    // toInt throws NumberFormatException unless the converted text is a plain
                    // integer. For example, "12.5" or a value beyond Int range fails after the
                    // empty check.
                    val points = localized.toInt()
                    // The redeem handler must be a LoyaltyActivity, because its presenter is cast
                    // to LoyaltyPresenter to send the point count.
                    val activity = onAction as LoyaltyActivity
                    activity.showLoadingDialog()
                    (activity.presenter as LoyaltyPresenter).redeemPoints(points)
                }
            }
            7 -> {
                val dialog = target as Dialog
                val activity = argument as MainActivity
                dialog.dismiss()
                if (!"https://api.vendor.example/".equals("https://api.vendor.example/", true)) {
                    // fails if the presenter was never initialized
                    activity.mainPresenter
                    val database = AppDatabase.getInstance()
                    val cartItemDao = database.cartItemDao()
                    clearTable(cartItemDao.db, cartItemDao.deleteAllStatement)
                    val favoriteDao = database.favoriteDao()
                    clearTable(favoriteDao.db, favoriteDao.deleteAllStatement)
                    val addressDao = database.addressDao()
                    clearTable(addressDao.db, addressDao.deleteAllStatement)
                    val storeDao = database.storeDao()
                    clearTable(storeDao.db, storeDao.deleteAllStatement)
                    val categoryDao = database.categoryDao()
                    clearTable(categoryDao.db, categoryDao.deleteAllStatement)
                    val bannerDao = database.bannerDao()
                    clearTable(bannerDao.db, bannerDao.deleteAllStatement)
                    database.orderDao().deleteAll()
                    if (!"com.restaurant.android".contains("com.cafeteria", false)) {
                        FacebookManager.getInstance().logOut()
                        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        builder.requestIdToken(AppUtils.getGoogleSignInClientId(activity))
                        builder.requestEmail()
                        val options = builder.build()
                        GoogleSignIn.getClient(activity, options).signOut()
                        PushHelper.getInstance().unregister()
                        AnalyticsLogger().resetSession()
                        AppPreferences.getInstance().setCustomerCache(null)
                    }
                    CustomerSession.getInstance().clearCart()
                    val language = LocaleManager.getInstance().language
                    CustomerSession.getInstance().clearCustomer()
                    LocaleHelper.setLocale(activity, language)
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            8 -> {
                val adapter = target as MenuAdapter
                val item = argument as MenuItem
                // Only the item's id goes to the presenter, which is expected to be a
                // MenuPresenterImpl.
                val id = item.id
                (adapter.listener as MenuPresenterImpl).showMenuItem(id)
            }
            9 -> SearchMenuViewHolder.onItemClicked(target as SearchMenuViewHolder, argument as MenuItem)
            10 -> {
                val dialog: Dialog = target as AlertDialog
                val fragment = argument as NotificationsFragment
                // The confirmation dialog closes and the loading dialog opens before the request
                // is queued, so the loading dialog is already showing while the call runs.
                dialog.dismiss()
                fragment.showLoadingDialog()
                // Both double-bang accesses throw NullPointerException if the fragment has no
                // presenter or the service store has no instance.
                val presenter = fragment.presenter!! as NotificationsPresenterImpl
                val notificationApi = FacilityStore.instance!!.createService(NotificationApi::class.java) as NotificationApi
                val callback = NotificationsCallback(presenter, 1)
                // The literal id "all" is passed as the notification id. The NotificationsCallback
                // is wrapped in a JsonResponseCallback, and that wrapper is what Retrofit calls
                // back.
                notificationApi.deleteNotificationsById(ApiEnvironment.instance.headers, "all")
                    .enqueue(JsonResponseCallback(callback, 0) as retrofit2.Callback<okhttp3.ResponseBody>)
            }
            11 -> {
                val fragment = target as OrderTypeFragment
                val type = argument as OrderType
                fragment.setOrderType(type)
            }
            12 -> {
                val handler = target as CampaignHandler
                val campaign = argument as Campaign
                handler.onCampaignClick.invoke(campaign)
            }
            13 -> {
                val toRemove = target as Ref.BooleanRef
                val fragment = argument as PromotionFragment
                val promotionAction: String
                // When the ref is false, the click is an attempt to take the offer. When it is
                // true, the current promotion is removed.
                if (!toRemove.element) {
                    // An empty cart (a count of zero or below) only shows the translated message
                    // and returns. Nothing is applied.
                    if (CustomerSession.getInstance().getItemCount() <= 0) {
                        val message = AppPreferences.getInstance().getTranslation(
                            "please_add_items_to_your_cart",
                            "Please add items to your cart to avail this offer"
                        )
                        // Any exception while building or showing the message is printed and
                        // swallowed. The branch then returns without applying the promotion.
                        try {
                            val activity = fragment.activity
                            if (activity != null) {
                                val baseActivity = activity as? BaseActivity
                                val showMessage = androidx.navigation.c0_2(message, 14)
                                if (baseActivity != null) {
                                    showMessage.invoke(baseActivity)
                                    return
                                }
                            }
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                    }
                    // If the session already holds a promotion, PromotionAction with code 1 runs
                    // on a BaseActivity host and the branch returns. In that case applyPromotion
                    // is not called here.
                    if (CustomerSession.getInstance().getPromotion() != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val baseActivity = activity as? BaseActivity
                            val replacePromotion = PromotionAction(fragment, 1)
                            if (baseActivity != null) {
                                replacePromotion.invoke(baseActivity)
                                return
                            }
                        }
                        return
                    }
                    // "avail" is reached only with a non-empty cart and no promotion already in
                    // the session.
                    promotionAction = "avail"
                } else {
                    // All four promotion fields are cleared before "delete" is sent, so the
                    // session no longer holds the old promotion when applyPromotion runs.
                    CustomerSession.getInstance().setPromotion(null)
                    CustomerSession.getInstance().setPromotionCode(null)
                    CustomerSession.getInstance().setPromotionDiscount(null)
                    CustomerSession.getInstance().setPromotionItems(null)
                    promotionAction = "delete"
                }
                fragment.applyPromotion(promotionAction)
            }
            14 -> {
                val holder = target as SubHomeViewHolder
                // The position may be null, and it goes to the listener unchanged.
                val position = argument as Int?
                (holder.presenter as SubHomeListener).onPlanSelected(position)
            }
            15 -> {
                val fragment = target as UpsellFragment
                val activity = argument as FragmentActivity
                // Payment opens only while nothing is chosen to add (isFirstLoad); otherwise this click
                // shows a loading dialog and fetches the upsell items, to add the chosen ones first.
                if (fragment.isFirstLoad) {
                    fragment.dismissDialogs()
                    val intent = Intent(activity, PaymentActivity::class.java)
                    // The schedule extras are added only for scheduled orders. Unscheduled orders
                    // carry only the total and the upsell flag.
                    if (fragment.argsLazy.value.isScheduled) {
                        intent.putExtra("isScheduled", true)
                        intent.putExtra("goodSelectedDate", fragment.argsLazy.value.goodSelectedDate)
                        intent.putExtra("goodDaySelected", fragment.argsLazy.value.goodDaySelected)
                    }
                    // The total is sent as a Double whatever its type in UpsellArgs, so the
                    // receiver must read it with a double getter.
                    intent.putExtra("totalPrice", (fragment.argsLazy.value as UpsellArgs).totalPrice.toDouble())
                    intent.putExtra("fromUpsellPage", true)
                    fragment.startActivity(intent)
                } else {
                    fragment.showLoadingDialog()
                    val upsellPresenter = fragment.upsellPresenter
                    (upsellPresenter as UpsellPresenter).fetchUpsellItems()
                }
            }
            16 -> {
                val holder = target as UpsellViewHolder
                val item = argument as MenuItem
                // Items that need customizing skip any quantity change and go straight to the
                // view's upsell selection.
                val mustBeCustomized = item.isMustBeCustomized
                val presenter = holder.presenter
                if (mustBeCustomized) {
                    holder.adapterPosition
                    (presenter as UpsellPresenter).view.onUpsellSelected(item)
                } else {
                    val quantity = item.attributes.quantity
                    val adapterPosition = holder.adapterPosition
                    val upsellPresenter = presenter as UpsellPresenter
                    // A nonzero quantity means the item is already added, so this click removes
                    // it. A zero quantity means it is added instead, through addItem with the flag
                    // true.
                    if (quantity != 0) {
                        // The entry is read at the holder's adapter position. That position must
                        // still index currentUpsells, or the list access throws.
                        val menuItem = upsellPresenter.currentUpsells[adapterPosition] as MenuItem
                        // The plain quantity and the upsell quantity are both reset to zero, and
                        // the entry is written back at the same index.
                        menuItem.attributes.setQuantity(0)
                        menuItem.attributes.setUpsellQuantity(0)
                        upsellPresenter.currentUpsells[adapterPosition] = menuItem
                        val items = upsellPresenter.currentUpsells
                        val upsellView = upsellPresenter.view
                        upsellView.showUpsells(items)
                        // The total is rebuilt from scratch rather than reduced by the removed
                        // item. It uses each item's price for the stored order type. For example,
                        // prices 10 and 5 with quantities 1 and 0 give 10 × 1 + 5 × 0 = 10.
                        var total = 0.0
                        for (upsellItem in upsellPresenter.currentUpsells as ArrayList<MenuItem>) {
                            total += upsellItem.attributes.getPrice(AppPreferences.getInstance().orderType) *
                                upsellItem.attributes.quantity
                        }
                        upsellView.showTotal(total)
                    } else {
                        upsellPresenter.addItem(adapterPosition, true)
                    }
                }
            }
            else -> {
                // The fallback logs the button's label along with v, then forwards the click.
                val button = target as View
                val listener = argument as View.OnClickListener?
                val label = (button as Button).text.toString()
                InteractionLogger.log("onClick", label, v)
                // The listener receives the button, not v. A null listener means the click is only
                // logged.
                listener?.onClick(button)
            }
        }
    }

    // Runs a table's shared delete statement inside a transaction
    private fun clearTable(database: Any?, deleteStatement: Any?) {
        // Both arguments must be Room types: a RoomDatabase and the matching
        // SharedSQLiteStatement.
        val db = database as StoreDatabase
        // Room's check throws if a suspending transaction is active on this thread. Nothing is
        // acquired or started in that case.
        db.assertNotSuspendingTransaction()
        val sharedStatement = deleteStatement as SharedStatement
        // The acquired statement is shared by the DAO. It is handed back in the finally block, so
        // it is returned even when the delete throws.
        val statement = sharedStatement.acquire()
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // The transaction is marked successful only if the delete finishes. Otherwise
            // endTransaction rolls it back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // The statement is released after the transaction ends, in both the success and the
            // failure case.
            sharedStatement.release(statement)
        }
    }
}
