/*
 * Shows the signed-in user's order history as a list, with a sort toggle, pull-to-refresh and an
 * empty state. Loading and sorting happen in an OrderTrackerPresenter created in onCreate with
 * this fragment. The presenter calls back into the OrdersView methods here to fill in the screen.
 * onCreateView must build the binding before onViewCreated runs the setup steps and starts the
 * first load. showOrders and onOrdersFailed end the loading state that onViewCreated starts.
 */
package com.ixravel.history.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.ViewFinder
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.crypto.tink.internal.w_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.history.adapters.OrderItemAdapter
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderItem
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.RatingItem
import com.ixravel.solosdk.api.models.objects.Store
import analytics.AnalyticsLogger
import base.BaseFragment
import app.ui.binding.OrdersFragmentBinding
import utils.AppUtils
import androidx.navigation.fragment.NavHostFragment as NavUtils
import orderhistory.OrderDetailsAction
import orders.OrderTrackerPresenter as OrderHistoryModel
import orders.OrderTrackerPresenter
import orders.OrdersView
import preferences.AppPreferences
import services.AppServices
import session.SessionHolder
import translations.TextTranslations

class OrdersFragment : BaseFragment(), OrdersView {

    /**
     * Set in onCreate and may be replaced through setPresenter. OrderHistoryModel is an import
     * alias of this same class, so the casts below never change the type.
     */
    private lateinit var ordersPresenter: OrderTrackerPresenter
    /**
     * Assigned only in onCreateView, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrdersFragmentBinding
    /**
     * Stays null until setupViews runs, and showOrders dereferences it with !!, so setupViews must
     * run before the first result arrives.
     */
    private var ordersAdapter: OrderItemAdapter? = null

    /*lifecycle methods*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this fragment, and onViewCreated later drives setup through the
        // presenter's view.
        ordersPresenter = OrderHistoryModel(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_orders, container, false)

        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.empty
        // The do-while(false) runs once and acts as a block that break@bind can leave early. Each
        // lookup first records its id in missingId, so a null result reaches the throw with the id
        // of the view that was not found.
        bind@ do {
            val empty = ViewFinder.findChildViewById(R.id.empty, view) as LinearLayout? ?: break@bind
            missingId = R.id.empty_message
            val emptyMessage = ViewFinder.findChildViewById(R.id.empty_message, view) as TextView? ?: break@bind
            missingId = R.id.empty_subtitle
            val emptySubtitle = ViewFinder.findChildViewById(R.id.empty_subtitle, view) as TextView? ?: break@bind
            missingId = R.id.empty_title
            val emptyTitle = ViewFinder.findChildViewById(R.id.empty_title, view) as TextView? ?: break@bind
            missingId = R.id.goToMenu
            val goToMenu = ViewFinder.findChildViewById(R.id.goToMenu, view) as MaterialButton? ?: break@bind
            // The root is cast directly and not looked up, so a wrong root type throws
            // ClassCastException, not the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.recycler_view
            val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView? ?: break@bind
            missingId = R.id.sort_card
            val sortCard = ViewFinder.findChildViewById(R.id.sort_card, view) as MaterialCardView? ?: break@bind
            missingId = R.id.sort_container
            val sortContainer = ViewFinder.findChildViewById(R.id.sort_container, view) as ConstraintLayout? ?: break@bind
            missingId = R.id.sort_label
            val sortLabel = ViewFinder.findChildViewById(R.id.sort_label, view) as TextView? ?: break@bind
            missingId = R.id.swipe_refresh_layout
            val swipeRefreshLayout = ViewFinder.findChildViewById(R.id.swipe_refresh_layout, view) as SwipeRefreshLayout?
                ?: break@bind

            // The root is passed twice because the binding's first and seventh parameters both
            // take it.
            binding = OrdersFragmentBinding(
                root, empty, emptyMessage, emptySubtitle, emptyTitle, goToMenu,
                root, recyclerView, sortCard, sortContainer, sortLabel, swipeRefreshLayout
            )
            return binding.root
        } while (false)

        // Reached only through a break, so missingId always names the lookup that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request held by the shared request manager, not only those this screen
        // started.
        AppServices.instance.requestManager().cancelAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the loading dialog. Only showOrders or onOrdersFailed dismiss it.
        activity?.run { (this as BaseActivity).showLoadingDialog() }
        val presenterView = (ordersPresenter as OrderHistoryModel).view
        // Translations come before setupViews, and both need the binding made in onCreateView.
        presenterView.setupTranslations()
        presenterView.setupViews()
        presenterView.setupFonts()
        // The sort card and list stay hidden until showOrders sees a non-empty result.
        binding.sortCard.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        (ordersPresenter as OrderHistoryModel).loadOrders()
    }

    /*view functions*/
    override fun getTranslation(key: String): String? {
        // Returns null when the fragment is detached from its activity.
        return activity?.let {
            AppUtils.getTranslation(it, key)
        }
    }

    override fun setPresenter(presenter: Any) {
        ordersPresenter = presenter as OrderTrackerPresenter
    }

    override fun setupTranslations() {
        // Each call pairs a translation key with an English fallback for the given view.
        TextTranslations.setTranslation("newest_to_oldest", "Newest to oldest", binding.sortLabel)
        TextTranslations.setTranslation("no_order_found", "No order found", binding.emptyTitle)
        TextTranslations.setTranslation("you_will_see_your_order_history_here_if", "You will see your order history here if", binding.emptySubtitle)
        TextTranslations.setTranslation("you_buy_something_from_our_menu", "you buy something from our menu", binding.emptyMessage)
        TextTranslations.setTranslation("go_to_menu", "GO TO MENU", binding.goToMenu)
    }

    override fun setupViews() {
        // On MainActivity the navigation bar is shown.
        activity?.run {
            (this as? MainActivity)?.run {
                setNavigationBarVisibility(true)
            }
        }

        activity?.run {
            (this as? NavigationActivity)?.run {
                findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
                binding.goToMenu.visibility = View.GONE
            }
        }

        binding.goToMenu.setOnClickListener {
            findNavController().navigate(R.id.nav_menu)
        }

        binding.sortContainer.setOnClickListener {
            // The presenter flips the order and reports back through showOrders, which updates the
            // label.
            ordersPresenter.toggleSortOrder()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            (ordersPresenter as OrderHistoryModel).loadOrders()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the presenter itself, so the list reads its rows from the presenter.
        // showOrders only checks the list's size.
        ordersAdapter = OrderItemAdapter(context, ordersPresenter, 1)
        binding.recyclerView.adapter = ordersAdapter
    }

    override fun setupFonts() {
    }

    override fun setCartExpiry() {
    }

    override fun onReorderClicked(orderDetails: OrderDetails?, store: Store?) {
        (ordersPresenter as OrderHistoryModel).reorder()
    }

    /**
     * Does nothing on this screen; the same holds for the other empty OrdersView methods below.
     */
    override fun showOrderDetails(order: OrderDetails, menuItems: ArrayList<OrderItem>) {}

    override fun showOrders(orders: ArrayList<OrderHistory>, isNewestToOldest: Boolean) {
        // For example, isNewestToOldest = false shows the "oldest_to_newest" translation, or
        // "Oldest to newest" if none is stored.
        if (isNewestToOldest) {
            binding.sortLabel.text = AppPreferences.getInstance().getTranslation("newest_to_oldest", "Newest to oldest")
        } else {
            binding.sortLabel.text = AppPreferences.getInstance().getTranslation("oldest_to_newest", "Oldest to newest")
        }
        // Stops the pull-to-refresh spinner whether the load came from a swipe or from
        // onViewCreated.
        binding.swipeRefreshLayout.isRefreshing = false
        ordersAdapter!!.notifyDataSetChanged()


        // An empty list shows the empty-state block and hides the sort card and list. Otherwise
        // the reverse happens.
        if (orders.isNotEmpty()) {
            binding.empty.visibility = View.GONE
            binding.sortCard.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.empty.visibility = View.VISIBLE
            binding.sortCard.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }

        activity?.run {
            (this as BaseActivity).dismissDialogs()
        }
    }

    override fun onOrdersFailed() {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.dismissDialogs()
            // The dialogs are dismissed on the calling thread. The spinner reset and the toast are
            // posted to the UI thread.
            it.runOnUiThread {
                binding.swipeRefreshLayout.isRefreshing = false
                Toast.makeText(baseActivity, getTranslation("failed_to_load_orders"), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onOrdersCleared() {

    }

    override fun onOrderClicked(order: OrderHistory) {
        // The event is logged before navigation, then the order id is passed to the details screen
        // as the navigation argument.
        AnalyticsLogger.logEvent("view_order_details")
        val navController = NavUtils.findNavController(this)
        val id = order.id
        navController.navigate(OrderDetailsAction(id))
    }

    override fun logAddToCartEvent() {
        activity?.run {
            // Logs nothing when no add-to-cart bundle is stored in the session or the fragment is
            // detached.
            if (SessionHolder.addToCartBundle != null) {
                FirebaseAnalytics.getInstance(this).run {
                    this.logEvent("add_to_cart_event", SessionHolder.addToCartBundle)
                }
            }
        }
    }

    override fun cancel() {

    }

    override fun showCallDialog(storeLocation: LatLng?, mobileNumber: String) {
    }

    override fun showOrderStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {
    }

    override fun showOrderStatuses(orderStatuses: ArrayList<OrderStatus>, complete: Boolean) {
    }

    override fun showMessage(message: String) {
    }

    override fun showError(error: String) {
        activity?.let {
            // Posted to the UI thread so the presenter may call this from any thread. Nothing is
            // shown if the fragment is detached.
            it.runOnUiThread {
                Toast.makeText(it, error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun showMapRoute(storeLocation: LatLng?, destination: LatLng?) {
    }

    override fun showContactNumber(mobileNumber: String) {
    }

    override fun showRatings(orderStatus: OrderStatus, ratings: ArrayList<RatingItem>) {
    }

    override fun showResultCode(resultCode: Int) {
        activity?.run {
            this.runOnUiThread{
                // The title and button text are translated, but the message is built in English
                // around the raw code, for example "Result Code: 404". Dismissing the dialog runs
                // the empty action.
                showAlertDialog(false,
                    this,
                    getTranslation("result_code"),
                    "Result Code: $resultCode",
                    getTranslation("ok"),
                    {}
                )

            }
        }
    }
}
