/*
 * Shows one order, past or current. The fragment builds its view binding by hand and creates an
 * OrderTrackerPresenter in onCreate to do the loading. The presenter then fills the screen through
 * the OrdersView and OrderDetailsView callbacks. onViewCreated reads the order id from the
 * navigation arguments, runs the presenter view's setupTranslations, setupViews and setupFonts,
 * and then starts the first load. showOrder is the main sink: it writes the header, branch, order
 * type, promised-time countdown or overdue chronometer, price breakdown, loyalty card, payment
 * details, and the cancel and reorder buttons. Pull-to-refresh and the end of the countdown both
 * reload through the same loadOrder call, and every callback writes into the shared binding and
 * adapters.
 */
package com.ixravel.history.views

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import services.AppServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.history.adapters.OrderItemAdapter
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.RatingItem
import com.ixravel.solosdk.api.models.objects.Store
import common.CommonUtils
import base.BaseFragment
import databinding.FragmentOrderBinding
import android.graphics.Typeface as AppFont
import preferences.AppPreferences
import storage.CustomerSession
import managers.Formatters
import settings.LocaleManager
import app.services.MapServiceHolder
import numbers.NumberUtils
import receipt.adapters.ServiceChargeAdapter
import receipt.adapters.TimelineAdapter
import orderdetails.EncodeContext
import orderdetails.OrderDetailsView
import orderdetails.OrderFragmentArgs
import orders.OrderTrackerPresenter
import orders.OrdersPresenter
import orders.OrdersView
import formatting.PriceFormatter
import session.SessionHolder
import utils.AppUtils
import views.ViewFinder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OrderFragment : BaseFragment(), OrdersView, OrderDetailsView {

    /**
     * Read lazily on first access, which happens in onViewCreated when orderId is copied from it.
     */
    private val args: OrderFragmentArgs by navArgs()
    private lateinit var binding: FragmentOrderBinding
    /**
     * Stays empty until onViewCreated copies it from args. While it is empty, no first load is
     * started, but refresh, cancel and reorder still pass it to the presenter.
     */
    private var orderId: String = ""
    private var orderFilter = ""
    /**
     * Holds the last non-negative total shown by showOrder; a negative total leaves the earlier
     * value in place.
     */
    private var orderTotal = 0.0
    private var actionHandler: EncodeContext? = null
    /**
     * Copied from each order in showOrder and also written to AppPreferences.
     */
    private var driverMobile: String? = null
    private var bindingHelper: MapServiceHolder? = null
    /**
     * Set in onCreate or through setPresenter, so a callback that runs before onCreate would find
     * it uninitialised. Most uses cast it to OrderTrackerPresenter, so any presenter given here
     * must be of that type.
     */
    lateinit var ordersPresenter: OrdersPresenter
    private var primaryFont: AppFont? = null
    private var secondaryFont: AppFont? = null
    private var statusAdapter: TimelineAdapter? = null
    private var menuItemsAdapter: OrderItemAdapter? = null
    /**
     * Registered in onCreate, as the Activity Result API requires before the fragment is started.
     * Its result callback is empty, so granting the permission does not place a call by itself.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Only one countdown runs at a time. showOrder cancels the old one before starting another,
     * and onDestroy cancels it so its onFinish cannot reload the order afterwards.
     */
    private var promisedTimer: CountDownTimer? = null

    /**
     * Needs menuItemsAdapter from setupViews, because the !! throws without it. Ends the loading
     * state by stopping the refresh spinner, revealing the scroll view and dismissing dialogs.
     */
    override fun showMenuItems(order: OrderDetails, menuItems: ArrayList<*>) {
        menuItemsAdapter!!.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.nestedScrollView.visibility = View.VISIBLE

        // Uses the same reorder rule as showOrder. Example: a reorderable order whose sequence
        // equals FINISHED gives VISIBLE, and any earlier step gives GONE.
        var isVisible = order.isReorderable && order.orderStatus.sequence >= OrderStatusType.FINISHED.value

        var isVisibleInt = if (isVisible) View.VISIBLE else View.GONE
        binding.reorder.visibility = isVisibleInt
        (activity as? BaseActivity)?.let { it.dismissDialogs() }
    }

    /**
     * An empty list hides the status card and its label. Otherwise the timeline adapter, created
     * in setupViews, gets the list and is refreshed.
     */
    override fun showOrderStatuses(orderStatuses: ArrayList<OrderStatus>, trackableStatuses: Boolean) {
        if (orderStatuses.size > 0) {
            binding.statusContainer.visibility = View.VISIBLE
            binding.statusLabel.visibility = View.VISIBLE

            statusAdapter!!.setStatuses(orderStatuses)
            // showOrder makes promisedTimeContainer visible again for orders not yet at
            // ARRIVED_AT_CUSTOMER, so whichever of the two calls runs last decides whether the
            // promised time is seen.
            if (trackableStatuses) {
                binding.promisedTimeContainer.visibility = View.GONE
            }
            statusAdapter?.notifyDataSetChanged()
        } else {
            binding.statusContainer.visibility = View.GONE
            binding.statusLabel.visibility = View.GONE
        }
    }


    /**
     * Forwards to the host BaseActivity together with this fragment. Nothing happens when the
     * fragment is detached or the host is another activity type.
     */
    override fun showOrderStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {
        activity?.let {
            AppUtils.ifNotNull(it as? BaseActivity) { c -> c.showOrderStatus(orderDetails, orderStatus, this) }
        }
    }

    /**
     * Shows an alert with an empty title. Any exception thrown while showing it is printed and
     * swallowed, so the callback itself never throws.
     */
    override fun showError(error: String) {
        try {
            (activity as? BaseActivity)?.let { it.showAlertDialog("", error) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the message as a toast through the host BaseActivity; other hosts ignore it.
     */
    override fun showMessage(message: String) {
        (activity as? BaseActivity)?.let { it.showToast(message) }
    }

    /**
     * Logs the shared add-to-cart bundle to Firebase Analytics, but only while attached and only
     * when that bundle is set.
     */
    override fun logAddToCart() {
        activity?.let {
            if (SessionHolder.addToCartBundle != null) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
                mFirebaseAnalytics.logEvent("add_to_cart_event", SessionHolder.addToCartBundle)
            }
        }
    }

    /**
     * Hides the cancel button at once, which also blocks a second tap, and shows the loading
     * dialog. hideLoader and showMenuItems are the callbacks here that dismiss dialogs.
     */
    override fun cancel() {
        binding.cancel.visibility = View.GONE
        (activity as? BaseActivity)?.let { it.showLoadingDialog() }
    }

    /**
     * Returns null when the fragment is not attached, because the lookup needs the activity as its
     * context.
     */
    override fun getTranslation(key: String): String? {
        activity?.let {
            return AppUtils.getTranslation(it, key)
        }
        return null
    }

    /**
     * Without the CALL_PHONE permission, this only asks for it and returns. With the permission,
     * ACTION_DIAL opens the dialer prefilled with "tel:" followed by the given text. A failure to
     * start the dialer is printed and dropped.
     */
    fun callNumber(phone: String) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher?.launch(Manifest.permission.CALL_PHONE)
        } else {
            val context = requireContext()
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")
            )
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Selecting a status row has no effect on this screen.
     */
    override fun onStatusSelected(position: Int) {
    }

    /**
     * Clears the listener before hiding the button, so no further arrival notice can be sent from
     * it. The arrival message takes the button's place and the host's dialogs are closed.
     */
    override fun resetArrivedState() {
        (activity as? BaseActivity)?.let { it.dismissDialogs() }
        binding.iveArrived.setOnClickListener(null)
        binding.arrivedMessageLayout.visibility = View.VISIBLE
        binding.iveArrived.visibility = View.GONE
    }

    override fun showOrders(orders: ArrayList<OrderHistory>, isMore: Boolean) {
    }

    /**
     * Stops both loading indicators: the dialog on the host and the pull-to-refresh spinner.
     */
    override fun hideLoader() {
        (activity as? BaseActivity)?.let { it.dismissDialogs() }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Forwards to the map fragment held in R.id.track_map. Nothing happens when that fragment is
     * absent or of another type.
     */
    override fun showRoute(
        storeLocation: LatLng?,
        userLocation: LatLng?
    ) {
        (childFragmentManager.findFragmentById(R.id.track_map) as? OrderSupportMapFragment)?.showRoute(storeLocation, userLocation)
    }

    /**
     * Only a MainActivity host reacts, by showing the given location.
     */
    override fun contactDriver(latLng: LatLng?, mobileNumber: String) {
        (activity as? MainActivity)?.let { it.showDriverLocation(latLng) }
    }

    override fun showRatings(
        orderStatus: OrderStatus,
        ratings: ArrayList<RatingItem>
    ) {
    }

    /**
     * Inflates the layout unattached, with attachToParent false, because the fragment manager
     * attaches the returned root. It then assembles FragmentOrderBinding from individual lookups.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_order, container, false)
        // Looks up every view of the layout; the id of the first missing one is reported below
        var missingId = R.id.arrived_message_layout
        // Each step stores the id before its lookup. When a lookup returns null, return@bind
        // leaves the block with missingId still naming that view. Example: if R.id.cancel is
        // absent, the exception after the block names the cancel resource.
        run bind@{
            val arrivedMessageLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.branch
            val branch = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.branch_label
            val branchLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.branchNumberCardView
            val branchNumberCardView = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.btn_open_loyalty
            val btnOpenLoyalty = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.cancel
            val cancel = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.delivery
            // The result of this lookup, like the other unassigned ones, is dropped. The view must
            // still exist, because a null still ends the block and leads to the throw.
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.delivery_label
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.details_label
            val detailsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.details_layout
            val detailsLayout = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.discount
            val discount = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.discount_container
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.discount_label
            val discountLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.driver_name
            val driverName = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.driver_name_container
            val driverNameContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.driver_name_label
            val driverNameLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.driver_number
            val driverNumber = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.driver_number_container
            val driverNumberContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.driver_number_label
            val driverNumberLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.footer
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.items_label
            val itemsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.items_quantity_label
            val itemsQuantityLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.ive_arrived
            val iveArrived = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.ive_arrived_label
            val iveArrivedLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.loyalty_image
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind
            // The inflated root must be a ConstraintLayout. Any other root type fails this cast
            // with a ClassCastException instead of the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.maps
            val maps = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.menu_items_recycler_view
            val menuItemsRecyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind
            missingId = R.id.mukafaa_label
            val mukafaaLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.mukafaa_layout
            val mukafaaLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.mukafaa_sar
            val mukafaaSar = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.nested_scroll_view
            val nestedScrollView = ViewFinder.findChildViewById(missingId, view) as NestedScrollView? ?: return@bind
            missingId = R.id.order_statuses_recycler_view
            val orderStatusesRecyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind
            missingId = R.id.payment_container
            val paymentContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.payment_label
            val paymentLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.payment_method
            val paymentMethod = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.payment_method_label
            val paymentMethodLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.payment_status
            val paymentStatus = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.payment_status_container
            val paymentStatusContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.payment_status_label
            val paymentStatusLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.price_label
            val priceLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.promised_time
            val promisedTime = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.promised_time_container
            val promisedTimeContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.promised_time_label
            val promisedTimeLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.redeemed_points
            val redeemedPoints = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.redeemed_points_bold
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.redeemed_points_label
            val redeemedPointsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.redeemed_points_layout
            val redeemedPointsLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.reorder
            val reorder = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@bind
            missingId = R.id.rvServiceCharge
            val rvServiceCharge = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind
            missingId = R.id.service_charge_layout
            val serviceChargeLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.status_container
            val statusContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.status_label
            val statusLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.subtotal
            val subtotal = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.subtotal_label
            val subtotalLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.swipe_refresh_layout
            val swipeRefreshLayout = ViewFinder.findChildViewById(missingId, view) as SwipeRefreshLayout? ?: return@bind
            missingId = R.id.table_number
            val tableNumber = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.table_number_container
            val tableNumberContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.table_number_label
            val tableNumberLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.tax
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.tax_label
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.tax_layout
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind
            missingId = R.id.timerChrono
            val timerChrono = ViewFinder.findChildViewById(missingId, view) as Chronometer? ?: return@bind
            missingId = R.id.total
            val total = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.total_label
            val totalLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.track_container
            val trackContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind
            missingId = R.id.track_label
            val trackLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.tv_points
            val tvPoints = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.txtBranchNumberTitle
            val txtBranchNumberTitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.txtBranchNumberValue
            val txtBranchNumberValue = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.type
            val type = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.type_label
            val typeLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.v_earn_points_card
            val vEarnPointsCard = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@bind

            // The arguments are positional, so they must follow the FragmentOrderBinding
            // constructor order. Adding a view needs both a lookup above and a matching slot here.
            binding = FragmentOrderBinding(
                root, arrivedMessageLayout, branch, branchLabel,
                branchNumberCardView, btnOpenLoyalty, cancel, detailsLabel, detailsLayout,
                discount, discountLabel, driverName, driverNameContainer, driverNameLabel,
                driverNumber, driverNumberContainer, driverNumberLabel, itemsLabel, itemsQuantityLabel,
                iveArrived, iveArrivedLabel, maps, menuItemsRecyclerView,
                mukafaaLabel, mukafaaLayout, mukafaaSar, nestedScrollView, orderStatusesRecyclerView,
                paymentContainer, paymentLabel, paymentMethod, paymentMethodLabel, paymentStatus,
                paymentStatusContainer, paymentStatusLabel, priceLabel, promisedTime, promisedTimeContainer,
                promisedTimeLabel, redeemedPoints, redeemedPointsLabel, redeemedPointsLayout,
                reorder, rvServiceCharge, serviceChargeLayout, statusContainer,
                statusLabel, subtotal, subtotalLabel, swipeRefreshLayout, tableNumber,
                tableNumberContainer, tableNumberLabel, timerChrono, total,
                totalLabel, trackContainer, trackLabel, tvPoints, txtBranchNumberTitle,
                txtBranchNumberValue, type, typeLabel, vEarnPointsCard
            )
            return binding.root
        }
        // Reached only when some lookup returned null, because a complete binding returns from the
        // function inside the block.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Asks the shared request manager to cancel all its requests, and stops the promised-time
     * countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppServices.instance.requestManager().cancelAll()
        promisedTimer?.cancel()
    }

    /**
     * Order matters here. Setup runs before the first load, so labels, listeners and adapters
     * exist before showOrder and showMenuItems write into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenterView = (ordersPresenter as OrderTrackerPresenter).view
        orderId = args.orderId
        // These three calls go through the presenter's view property, not directly to this
        // fragment.
        presenterView.setupTranslations()
        presenterView.setupViews()
        presenterView.setupFonts()

        // The first load passes false as its third argument, while refresh and the countdown's end
        // pass true. The loading dialog shown here stays up until a later callback dismisses it.
        if (orderId != "") {
            (activity as? BaseActivity)?.let { it.showLoadingDialog() }
            (ordersPresenter as OrderTrackerPresenter).loadOrder(orderId, -1, false, false)
        }
    }

    /**
     * Replaces the presenter created in onCreate. The replacement must be an
     * OrderTrackerPresenter, because the other methods cast it to that type.
     */
    override fun setPresenter(presenter: OrdersPresenter) {
        this.ordersPresenter = presenter
    }

    /**
     * Must run after onCreateView has set binding, and with a map fragment present in
     * R.id.track_map, because the !! below throws without one.
     */
    override fun setupViews() {
        // Reloads the same order id. The spinner is stopped again by showMenuItems or hideLoader.
        binding.swipeRefreshLayout.setOnRefreshListener {
            (ordersPresenter as OrderTrackerPresenter).loadOrder(orderId, -1, true, false)
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.track_map) as OrderSupportMapFragment?
        mapFragment!!.setOnMapReadyListener { googleMap ->
            mapFragment.setupMap(googleMap)
        }
        binding.orderStatusesRecyclerView.layoutManager = LinearLayoutManager(context)
        // Both adapters share the presenter, and the timeline adapter also gets orderId.
        // setupViews must therefore run after onViewCreated has copied the id from args, which is
        // the order onViewCreated keeps.
        statusAdapter = TimelineAdapter(context, ordersPresenter, orderId)
        binding.orderStatusesRecyclerView.adapter = statusAdapter

        binding.menuItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        menuItemsAdapter = OrderItemAdapter(context, ordersPresenter, 0)
        binding.menuItemsRecyclerView.adapter = menuItemsAdapter
        binding.btnOpenLoyalty.setOnClickListener { (activity as? MainActivity)?.openLoyalty() }
        binding.cancel.setOnClickListener { (ordersPresenter as OrderTrackerPresenter).cancelOrder(orderId) }
        activity?.let {
            // When the config is menuOnly, reorder gets the disabled tint instead of the primary
            // one. The click listener below is set in both cases.
            val colorRes = if (AppPreferences.getInstance().getConfig().attributes.menuOnly) R.color.disabled_tint else R.color.primary_tint
            binding.reorder.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, colorRes))
        }

        binding.reorder.setOnClickListener { (ordersPresenter as OrderTrackerPresenter).reorder(orderId) }
    }

    /**
     * Does nothing when orderDetails is null. Otherwise it writes each section in turn. Several
     * sections only ever switch a view to visible, such as the service-charge layout, so their
     * views otherwise keep the layout's starting state.
     */
    override fun showOrder(orderDetails: OrderDetails?, business: Store?) {
        // This status sequence feeds both the cancel-visibility rule and the final cancel check
        // further down.
        val maxStatus = AppPreferences.getInstance().getSettings().orderCancellationMaxStatus
        if (orderDetails != null) {
            var orderNo: String? = orderDetails.displayId

            // The table number counts as missing when it is null, empty or the literal text
            // "null"; its card is then hidden.
            val tableNo = orderDetails.tableLabel

            if ("hrMlNK4f86x" == "1") {
                binding.tableNumberContainer.visibility = View.GONE
            } else {
                // Table No
                if (tableNo == null || tableNo == "null" || tableNo.isEmpty()) {
                    binding.tableNumberContainer.visibility = View.GONE
                } else {
                    binding.tableNumberContainer.visibility = View.VISIBLE
                    binding.tableNumber.text = tableNo
                }
            }

            // Kept both in this field and in AppPreferences.
            driverMobile = orderDetails.driverMobile
            AppPreferences.getInstance().setDriverMobile(driverMobile)

            // The toolbar title falls back from displayId to code to id, each time treating empty
            // or "null" in any case as missing. Example: a displayId of "NULL" and an empty code
            // leave the id as the title.
            if (orderNo.isNullOrEmpty() || orderNo.equals("null", true)) {
                orderNo = orderDetails.code
            }

            if (orderNo.isNullOrEmpty() || orderNo.equals("null", true)) {
                orderNo = orderDetails.id
            }

            (activity as? MainActivity)?.let { it.setToolbarTitle(orderNo) }

            // Without a business or its attributes, the branch name and number keep their previous
            // text. The phone card appears only for a non-empty telephone, and the number is
            // cleaned before display.
            business?.let {
                it.attributes?.let { attr ->
                    binding.branch.text = attr.name
                    binding.branchNumberCardView.visibility = if (attr.telephone.isNotEmpty()) View.VISIBLE else View.GONE

                    val phone = attr.telephone
                    val clean = CommonUtils.cleanPhoneNumber(phone)
                    binding.txtBranchNumberValue.text = clean
                }
            }

            // Dials whatever text the number field currently shows, which is the cleaned number.
            binding.txtBranchNumberValue.setOnClickListener {
                callNumber(binding.txtBranchNumberValue.text.toString())
            }

            binding.maps.setOnClickListener {
                AppUtils.openInGoogleMaps(requireContext(), business, orderDetails)
            }

            // Promised time and timer until arrival
            if (orderDetails.orderStatus.sequence >= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                // From ARRIVED_AT_CUSTOMER onward, no promised time is shown and no timer is
                // started.
                binding.promisedTimeContainer.visibility = View.GONE
            } else {
                try {
                    val format =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("GMT+0")
                    // The timestamp is read as UTC ("GMT+0") with no fractional seconds or zone
                    // suffix. A string that does not match throws ParseException, which is
                    // printed. The container is still shown below, with its earlier text.
                    val time: Date = format.parse(orderDetails.promisedTime)

                    (activity as? BaseActivity)?.let { it.dismissDialogs() }
                    // Milliseconds until the promised time. When it is in the future, the timer's
                    // onFinish reloads the order at that moment, and each tick (every 1000 ms)
                    // shows the time left in promisedTime, as the overdue chronometer below
                    // shows the time past.
                    val diff = time.time - Calendar.getInstance().timeInMillis
                    if (diff > 0) {
                        // Repeated showOrder calls, from refresh or from the reload in onFinish,
                        // would otherwise stack countdowns that all write into the same text view
                        // and each reload when they finish.
                        promisedTimer?.cancel()
                        promisedTimer = object : CountDownTimer(diff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Example: 125000 ms left becomes 125 seconds, shown as "02:05".
                                binding.promisedTime.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                            }

                            // Reloads at the promised moment. The reload calls showOrder again,
                            // which then takes the overdue branch with the chronometer.
                            override fun onFinish() {
                                (ordersPresenter as OrderTrackerPresenter).loadOrder(orderId, -1, true, false)
                            }
                        }.start()
                    } else {
                        (activity as? BaseActivity)?.let { it.dismissDialogs() }
                        val mils = Calendar.getInstance().timeInMillis - time.time
                        // Setting base to now minus the overdue time makes the chronometer start
                        // from that elapsed time. Example: 90000 ms overdue puts base 90000 ms
                        // before elapsedRealtime, so it shows "01:30" and counts up.
                        binding.timerChrono.base = SystemClock.elapsedRealtime() - mils
                        binding.timerChrono.start()
                        // The minus sign goes after the time in left-to-right, non-Arabic locales
                        // ("01:30-") and before it otherwise ("-01:30").
                        binding.timerChrono.format = if (!LocaleManager.getInstance().isArabic() && !LocaleManager.getInstance().isRightToLeft()) {
                            "%s-"
                        } else {
                            "-%s"
                        }
                        // The chronometer's text is copied into promisedTime on each tick.
                        binding.timerChrono.onChronometerTickListener =
                        Chronometer.OnChronometerTickListener { chronometer ->
                            binding.promisedTime.text = chronometer.text
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                binding.promisedTimeContainer.visibility = View.VISIBLE
            }

            // The status goes to the host activity first. Arrival controls are then reset to
            // hidden and the details card shown, before the order-type branch below may change
            // them.
            showOrderStatus(orderDetails, orderDetails.orderStatus)
            binding.iveArrived.visibility = View.GONE
            binding.arrivedMessageLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.VISIBLE

            // Order Type
            val type = orderDetails.deliveryOption
            // Matched case-insensitively against English and Arabic labels. A type that matches no
            // branch leaves the type text unchanged.
            when {
                // Pickup | To-Go
                type.equals("to-go", true) ||
                        type.equals("pickup", true)
                        || type.equals("امسك", true) -> {
                    binding.type.text = AppPreferences.getInstance().getTranslation("pickup")
                }

                // Dine-In | Eat-In
                type.equals("dine-in", true) ||
                        type.equals("eat-in", true)
                        || type.equals("أكلت داخل", true) -> {
                    binding.type.text = AppPreferences.getInstance().getTranslation("dine_in")
                }

                type.equals(
                    "deliver",
                    true
                ) || type.equals("ايصال", true) -> {
                    binding.type.text = AppPreferences.getInstance().getTranslation("delivery")

                    // Delivery orders reuse the branch row for the address. This replaces the
                    // BRANCH label set in setupTranslations, upper-cased in the default locale,
                    // and hides the details card.
                    binding.branchLabel.text = AppPreferences.getInstance().getTranslation("address",
                        "ADDRESS"
                    ).uppercase(Locale.getDefault())
                    binding.detailsLayout.visibility = View.GONE
                }

                type.equals(
                    "elvetro",
                    true
                ) || type.equals("سفري", true)
                        || type.equals("\\u0633\\u0641\\u0631\\u064a", true) -> {
                    binding.type.text =
                        AppPreferences.getInstance().getTranslation("elvetro_pickup", "Elvetro")

                    // The arrival button is offered only for elvetro orders that have not reached
                    // FINISHED.
                    if (orderDetails.orderStatus.sequence < OrderStatusType.FINISHED.value) {
                        binding.iveArrived.visibility = View.VISIBLE
                        binding.arrivedMessageLayout.visibility = View.GONE
                        // The listener captures this orderDetails object, so a tap sends the order
                        // as it was when the listener was set.
                        binding.iveArrived.setOnClickListener {
                            (ordersPresenter as OrderTrackerPresenter).notifyArrival(orderDetails)
                        }

                        // Once the elvetro code is "customer-arrived", the button is removed and
                        // its listener cleared so arrival cannot be sent twice; the message is
                        // shown instead. This matches resetArrivedState.
                        orderDetails.elvetroStatus?.let { elvetroStatus ->
                            if (elvetroStatus.code.equals("customer-arrived", true)) {
                                binding.iveArrived.visibility = View.GONE
                                binding.iveArrived.setOnClickListener(null)
                                binding.arrivedMessageLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            // Subtotal
            val isAr: Boolean =
                NumberUtils.hasDecimals(orderDetails.discountDisplay)

            // isAr is true when discountDisplay has decimals, and it is passed as the third
            // formatting argument to each currency amount in this method.
            binding.subtotal.text = Formatters.currency.format(orderDetails.subtotal, true, isAr)

            // Al Rajhi Mokafa'a
            var discountValue: Double
            // The Mukafaa row shows only when the presenter has a transaction and reports it
            // applied. Its amount is kept in discountValue so the discount line below can subtract
            // it.
            if ((ordersPresenter as OrderTrackerPresenter).getMukafaaTransaction() != null
                && (ordersPresenter as OrderTrackerPresenter).isMukafaaApplied()
            ) {
                val promo = (ordersPresenter as OrderTrackerPresenter).getMukafaaTransaction()
                binding.mukafaaLayout.visibility = View.VISIBLE
                discountValue = promo!!.attributes.amount
                // Prefixing "-" and collapsing "--" leaves a single minus either way. A formatted
                // "15" becomes "-15", and a formatted "-15" becomes "--15" and then "-15".
                binding.mukafaaSar.text = ("-" + PriceFormatter.format(discountValue)).replace("--", "-")
            } else {
                binding.mukafaaLayout.visibility = View.GONE
                discountValue = 0.0
            }

            // Redeemed Points
            try {
                // The whole block is inside try, so an exception from the lookup or the formatting
                // is printed and leaves this row as it was.
                val points = (ordersPresenter as OrderTrackerPresenter).getRedeemedPointsTransaction()
                if (points != null) {
                    // The amount and label are written even when points are zero; only the row's
                    // visibility depends on the count.
                    if (points.attributes.points > 0)
                        binding.redeemedPointsLayout.visibility = View.VISIBLE
                    else
                        binding.redeemedPointsLayout.visibility = View.GONE

                    val amount = points.attributes.amount
                    binding.redeemedPoints.text = Formatters.currency.format(
                        amount,
                        true,
                        isAr,
                        true
                    )
                    // The pts_label translation, with "(x)" replaced by the count, is wrapped in a
                    // coloured font tag. It is followed by the "redeemed" text with "(x)" and
                    // "pts" removed. Example: 50 points, a pts_label of "(x) pts" and the fallback
                    // text give "50 pts" in colour, then "  redeemed".
                    binding.redeemedPointsLabel.text = Html.fromHtml("<font color=#D4B38B>" +
                            AppPreferences.getInstance().getTranslation("pts_label").replace(
                                    "(x)",
                                    points.attributes.points.toString()
                            ) + " </font> " +
                            AppPreferences.getInstance().getTranslation("redeemed", "(x) pts redeemed")
                                .replace("(x)", "")
                                .replace("pts", ""))
                } else {
                    binding.redeemedPointsLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Discount
            val discount = orderDetails.discountDisplay - discountValue

            // The discount is discountDisplay minus the Mukafaa amount, so that part is not
            // counted twice. Example: 20.0 with a Mukafaa of 15.0 leaves 5.0, while 20.0 with no
            // Mukafaa stays 20.0. Exactly 0.0 hides both label and value.
            if (discount != 0.0) {
                binding.discountLabel.visibility = View.VISIBLE
                // The fourth argument is true only when the discount is positive.
                binding.discount.text = Formatters.currency.format(
                    discount,
                    true,
                    isAr,
                    discount > 0
                )
                binding.discount.visibility = View.VISIBLE
            } else {
                binding.discountLabel.visibility = View.GONE
                binding.discount.visibility = View.GONE
            }

            // Display service charge and VAT
            if (orderDetails.charges.isNotEmpty() || orderDetails.taxes.isNotEmpty()) {
                // Charges come first and then taxes, in one list for ServiceChargeAdapter. When
                // both are empty, this layout is left as it was.
                val serviceTaxes = ArrayList<Any>().apply {
                    addAll(orderDetails.charges)
                    addAll(orderDetails.taxes)
                }

                binding.serviceChargeLayout.visibility = View.VISIBLE
                // Vertical scrolling is turned off so the list scrolls with the outer
                // NestedScrollView rather than by itself.
                val linearLayoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
                binding.rvServiceCharge.layoutManager = linearLayoutManager
                binding.rvServiceCharge.adapter = ServiceChargeAdapter(serviceTaxes)
            }

            // Total
            if (orderDetails.total < 0.0) {
                // A negative total shows zero, formatted by PriceFormatter instead of
                // Formatters.currency, and orderTotal is left unchanged.
                binding.total.text = PriceFormatter.format(0.0)
            } else {
                binding.total.text = Formatters.currency.format(orderDetails.total, true, isAr)
                orderTotal = orderDetails.total
            }

            // Loyalty Points
            val customer = CustomerSession.getInstance().getCustomer()
            val isLoggedIn = CustomerSession.getInstance().isLoggedIn()
            // Loyalty counts as enabled when LOYALTY is among either the delivery or the pickup
            // payment types.
            val loyaltyPp = AppPreferences.getInstance().getConfig().attributes.deliverPaymentTypes.contains(PaymentType.LOYALTY)
                    || AppPreferences.getInstance().getConfig().attributes.pickupPaymentTypes.contains(
                PaymentType.LOYALTY
            )

            // The card is hidden if any of these holds: not logged in, a guest account, loyalty
            // off, a total at or below zero, or points redeemed while the total equals the
            // delivery charge. Example: a total of 10.0, a delivery charge of 10.0 and 25 points
            // redeemed hide it.
            if (!isLoggedIn || customer.attributes.accountType.equals("guest", true) || !loyaltyPp ||
                orderDetails.total <= 0.0 || (orderDetails.loyaltyPointsRedeemed != 0.0 && orderDetails.total == orderDetails.deliveryCharge)) {
                binding.vEarnPointsCard.visibility = View.GONE
            } else {
                binding.vEarnPointsCard.visibility = View.VISIBLE

                val currencyText = AppPreferences.getInstance().getTranslation("loyalty_points", "points")
                val theme = AppPreferences.getInstance().getPrimaryColor()

                // Orders at or past FINISHED use the points the order reports. Earlier orders use
                // the value stored in AppPreferences under the order id.
                val pointsEarned = if (orderDetails.orderStatus.sequence >= OrderStatusType.FINISHED.value) {
                    orderDetails.loyaltyPointsEarned
                } else {
                    AppPreferences.getInstance().getLoyaltyPointsForOrder(orderDetails.id)
                }

                if (pointsEarned > 0) {
                    // "(x)" becomes bold text in the primary colour. Example: 12 points with the
                    // fallback word gives "<b><font color=…>12 points</font></b>". Zero or fewer
                    // points hides the card instead.
                    val text = AppPreferences.getInstance().getTranslation("earn_points_for_complete_order", "You will earn (x) once your order is completed.")
                        .replace("(x)", "<b><font color=$theme>$pointsEarned $currencyText</font></b>")
                    binding.tvPoints.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.vEarnPointsCard.visibility = View.GONE
                }
            }

            // Payment status
            try {
                // The status text is written only when it is non-empty, and its container shows
                // only for card payments. Any exception from these lookups is printed and leaves
                // the section unchanged.
                if (orderDetails.payments.statusDescription.isNotEmpty()) {
                    binding.paymentStatus.text = orderDetails.payments.statusDescription
                    if (orderDetails.paymentMethod.equals(PaymentType.CARD.value, true))
                        binding.paymentStatusContainer.visibility = View.VISIBLE
                    else
                        binding.paymentStatusContainer.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Payment Method
            if (orderDetails.paymentMethod.equals(PaymentType.CASH.value, true)) {
                // Five method values map to translation keys. Any other value hides both the
                // payment label and the whole payment card.
                binding.paymentMethod.text = AppPreferences.getInstance().getTranslation("cash")
            } else if (orderDetails.paymentMethod.equals(PaymentType.CARD.value, true)) {
                binding.paymentMethod.text = AppPreferences.getInstance().getTranslation("card", "Card")
            } else if (orderDetails.paymentMethod.equals(PaymentType.CARD_ON_DELIVERY.value, true)) {
                binding.paymentMethod.text = AppPreferences.getInstance().getTranslation("card_on_delivery")
            } else if (orderDetails.paymentMethod.equals(PaymentType.APPLE_PAY.value, true)) {
                binding.paymentMethod.text = AppPreferences.getInstance().getTranslation("apple_pay")
            } else if (orderDetails.paymentMethod.equals(PaymentType.CARD_ON_PICKUP.value, true)) {
                binding.paymentMethod.text = AppPreferences.getInstance().getTranslation("card_on_pickup")
            } else {
                binding.paymentLabel.visibility = View.GONE
                binding.paymentContainer.visibility = View.GONE
            }

            // Cancel order
            val isExcludedBusiness = AppPreferences.getInstance().getBusinessId() == "CGqbTzpyKa9"
            // && binds tighter than ||, so this is VISIBLE in two cases. The first is when the
            // business id differs from the hard-coded one, the order allows cancelling and it is
            // before FINISHED. The second is when the sequence is simply below maxStatus. Example:
            // a sequence below maxStatus shows the button even when isCanCancel is false.
            var hideCancel = if (!isExcludedBusiness && orderDetails.isCanCancel && orderDetails.orderStatus.sequence < OrderStatusType.FINISHED.value
                || orderDetails.orderStatus.sequence < maxStatus
            ) View.VISIBLE else View.GONE
            binding.cancel.visibility = hideCancel

            // Reorder
            hideCancel = if (orderDetails.isReorderable && orderDetails.orderStatus.sequence >= OrderStatusType.FINISHED.value) View.VISIBLE else View.GONE
            // Uses the same reorder rule as showMenuItems; the variable is reused and here holds
            // the reorder visibility.
            binding.reorder.visibility = hideCancel

            // Hide the cancel button once the cancellation time has passed
            if (binding.cancel.visibility == View.VISIBLE) {
                // orderCancellationTime is in minutes, so 5 gives 5 * 60000 = 300000 ms. The delay
                // is the part of that window still left since createdAt.
                val createdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                createdFormat.timeZone = TimeZone.getTimeZone("GMT+0")
                // createdAt is parsed as UTC with the same pattern as the promised time. A null
                // result counts as zero elapsed time.
                val created = createdFormat.parse(orderDetails.createdAt)
                val elapsed = if (created != null) Calendar.getInstance().timeInMillis - created.time else 0L
                // orderCancellationTime is in minutes. Example: a limit of 5 and an order created
                // 2 minutes ago give 300000 - 120000 = 180000 ms, so the button hides three
                // minutes from now. A window already past gives a negative delay, which Handler
                // treats as zero, so the hide runs on the next turn of the main loop.
                val delay = AppPreferences.getInstance().getSettings().orderCancellationTime * 60000L - elapsed
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.cancel.visibility = View.GONE
                }, delay.toLong())
            }

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("GMT+0")
            val date = format.parse(orderDetails.createdAt)
            var diffInMins = 0L
            if (date != null) {
                val diffInMills = Calendar.getInstance().timeInMillis - date.time
                // Integer division drops partial minutes, so 179999 ms gives 2.
                diffInMins = diffInMills / (60 * 1000)
            }

            // This final check overrides everything above. The button hides at once when the
            // status is past maxStatus or more whole minutes than orderCancellationTime have
            // passed. Example: with a limit of 5, six minutes hides it. Five minutes and 59
            // seconds counts as 5, which leaves the hide to the delayed post.
            if (orderDetails.orderStatus.sequence > maxStatus || diffInMins > AppPreferences.getInstance().getSettings().orderCancellationTime) {
                binding.cancel.visibility = View.GONE
            }
        }
    }

    override fun showOrderHistory(order: OrderHistory) {
    }

    /**
     * Both host types are tried. Only the one the hosting activity actually is handles the call.
     */
    override fun callDriver(mobileNumber: String) {
        (activity as? MainActivity)?.let { it.callNumber(mobileNumber) }
        (activity as? NavigationActivity)?.let { it.callNumber(mobileNumber) }
    }

    /**
     * Creates the presenter with this fragment before any view exists, which onViewCreated and
     * setupViews rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ordersPresenter = OrderTrackerPresenter(this)

        // Initialize permissionLauncher
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            }
    }

    override fun setCartExpiry() {
    }

    override fun setupFonts() {
    }

    /**
     * Runs before the first load. showOrder later overwrites branchLabel for delivery orders, so
     * these texts are only starting values for the labels it touches.
     */
    override fun setupTranslations() {
        binding.iveArrived.text = AppPreferences.getInstance().getTranslation("ive_arrived", "I’ve arrived")
        binding.iveArrivedLabel.text = AppPreferences.getInstance().getTranslation("arrived_message", "We have notified our crew that you have arrived")
        binding.txtBranchNumberTitle.text = AppPreferences.getInstance().getTranslation("branch_number_title_caps", "BRANCH NUMBER")
        binding.maps.text = AppPreferences.getInstance().getTranslation("open_in_google_maps", "OPEN IN GOOGLE MAPS")
        binding.cancel.text = AppPreferences.getInstance().getTranslation("cancel_order")
        binding.reorder.text = AppPreferences.getInstance().getTranslation("reorder_this_caps", "REORDER THIS")
        binding.detailsLabel.text = AppPreferences.getInstance().getTranslation("order_details_caps")
        binding.branchLabel.text = AppPreferences.getInstance().getTranslation("branch_caps", "BRANCH")
        binding.typeLabel.text = AppPreferences.getInstance().getTranslation("order_type_caps", "ORDER TYPE")
        binding.statusLabel.text = AppPreferences.getInstance().getTranslation("order_status_caps")
        binding.trackLabel.text = AppPreferences.getInstance().getTranslation("live_tracking_caps", "LIVE TRACKING")
        binding.itemsLabel.text = AppPreferences.getInstance().getTranslation("ordered_items_caps", "ORDERED ITEMS")
        binding.itemsQuantityLabel.text = AppPreferences.getInstance().getTranslation("items_quantity_caps", "ITEMS & QUANTITY")
        binding.priceLabel.text = AppPreferences.getInstance().getTranslation("price_caps", "PRICE")
        binding.subtotalLabel.text = AppPreferences.getInstance().getTranslation("subtotal")
        binding.discountLabel.text = AppPreferences.getInstance().getTranslation("promo_discount", "Promo Discount")
        binding.totalLabel.text = AppPreferences.getInstance().getTranslation("total_label")
        binding.paymentLabel.text = AppPreferences.getInstance().getTranslation("payment_details_caps", "PAYMENT DETAILS")
        binding.paymentStatusLabel.text = AppPreferences.getInstance().getTranslation("payment_status_caps", "PAYMENT STATUS")
        binding.paymentMethodLabel.text = AppPreferences.getInstance().getTranslation("payment_method_caps")
        binding.promisedTimeLabel.text = AppPreferences.getInstance().getTranslation("promised_time_caps", "PROMISED TIME")
        binding.btnOpenLoyalty.text = AppPreferences.getInstance().getTranslation("open")
        binding.tableNumberLabel.text = AppPreferences.getInstance().getTranslation("table_number_caps", "TABLE NUMBER")
        binding.mukafaaLabel.text = AppPreferences.getInstance().getTranslation("al_rajhi_mokafaa", "Al Rajhi Mokafa'a")
    }
}
