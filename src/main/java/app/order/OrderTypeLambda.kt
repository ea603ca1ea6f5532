/*
 * An action invoked with the hosting activity runs one of several steps for OrderTypeFragment,
 * picked by index. Index 0 and 1 return through OrderTypeFragment.sendCheckoutResult or finish the
 * activity. Index 2 and 3 clear the container background, 4 wires the order lists and order-type
 * adapters, and 5 adds bottom padding. Any other index opens the cart dialog. Each branch casts
 * the argument to the activity class it needs, so the caller must pass a matching activity or the
 * cast throws.
 */
package app.order

import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartDialogFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.views.CustomLinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import android.widget.LinearLayout
import formatting.PriceFormatter
import app.orders.OrdersAdapter
import app.ordertypes.OrderTypesAdapter

class OrderTypeLambda(val fragment: OrderTypeFragment, val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val activity = it as MainActivity
                // Both flags are set on the main activity before the result is sent.
                activity.mSetLocation = false
                activity.isCameFromOrderType = true
                OrderTypeFragment.sendCheckoutResult(fragment)
            }
            1 -> {
                val activity = it as NavigationActivity
                // The result is sent only while a location update is pending and the stores are
                // not yet loaded; in every other case the navigation activity simply closes.
                if (fragment.viewModel.mLocationUpdate && !fragment.storesLoaded) {
                    OrderTypeFragment.sendCheckoutResult(fragment)
                } else
                    activity.finish()
            }
            2, 3 -> {
                val activity = it as BaseActivity
                (fragment.binding.orderTypeContainer as LinearLayout).setBackgroundColor(
                        ContextCompat.getColor(
                                activity,
                                android.R.color.transparent
                        )
                )
            }
            4 -> {
                val activity = it as BaseActivity
                // Each list gets its own layout manager, because one LayoutManager cannot be
                // attached to two RecyclerViews. The overdue adapter is built with true as its
                // third argument and the recent-orders adapter with false.
                val layoutManager1 = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                fragment.binding.rvOverDue.layoutManager = layoutManager1
                fragment.pastOrdersAdapter = OrdersAdapter(fragment.activity, fragment.orderPresenter, true, false, 1)
                fragment.binding.rvOverDue.adapter = fragment.pastOrdersAdapter
                val layoutManager2 = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                fragment.binding.rvRecentOrders.layoutManager = layoutManager2
                fragment.recentOrdersAdapter = OrdersAdapter(fragment.activity, fragment.orderPresenter, false, false, 1)
                fragment.binding.rvRecentOrders.adapter = fragment.recentOrdersAdapter
                val layoutManagerHorizontal = CustomLinearLayoutManager(fragment.activity)
                (fragment.binding.rvOrderTypeHorizontal as RecyclerView).layoutManager = layoutManagerHorizontal
                // Both order-type adapters are only created and stored on the fragment here;
                // neither is attached to a list in this branch.
                fragment.orderTypesHorizontal = OrderTypesAdapter(fragment.orderPresenter, true)
                fragment.orderTypesNonHorizontal = OrderTypesAdapter(fragment.orderPresenter, false)
                (fragment.binding.confirm as MaterialButton).setOnClickListener(
                        androidx.appcompat.widget.c_2(activity, fragment, 7))
            }
            5 -> {
                val activity = it as BaseActivity
                // The 255 dp bottom padding is converted to pixels for this activity, and nothing
                // happens when paddingTarget is null.
                fragment.paddingTarget?.setPadding(0, 0, 0,
                        PriceFormatter.dpToPx(255, activity))
            }
            else -> {
                val activity = it as BaseActivity
                // The cart is opened only while the activity is alive and the fragment is both
                // added and visible, so a hidden fragment never pops it up.
                if (!activity.isFinishing && !activity.isDestroyed && fragment.isAdded && fragment.isVisible) {
                    activity.dismissDialogs()
                    val orderPresenter = fragment.orderPresenter
                    val cartDialogFragment = CartDialogFragment()
                    // The order presenter is handed to the dialog as cartState before it is shown
                    // under the tag CartDialogFragment.
                    cartDialogFragment.cartState = orderPresenter
                    cartDialogFragment.show(activity.supportFragmentManager, "CartDialogFragment")
                }
            }

        }
    }
}
