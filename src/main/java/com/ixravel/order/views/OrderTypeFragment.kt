/*
 * Lets the user choose how an order is fulfilled (delivery, pickup, elvetro or dine-in) and the
 * delivery address or branch it uses. onCreate builds the presenter and the result launchers.
 * onViewCreated starts the presenter and builds the tab row through showOrderTypes, which also
 * sets the availability flags. It then calls setOrderType, which resolves the requested type
 * against those flags and lays out the matching panel. The presenter calls back into the view
 * methods here, and the confirm paths end in confirmAddress, which hands the chosen address or
 * branch back to the presenter. State is shared through the mode flags, the adapters' selected
 * positions and the global preferences singleton, which holds the order type, store, car and
 * addresses.
 */
package com.ixravel.order.views

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import addresses.AddressesAdapter

import app.order.ViewNavigator
import app.orders.OrdersAdapter
import app.ordertypes.OrderTypesAdapter

import base.BaseFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import camera.ParcelWriter
import app.services.MapServiceHolder
import com.bumptech.glide.e_2
import mapmodel.MapMarker
import mapmodel.MapMarkerOptions
import mapdelegate.StandInMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import com.lorenzo.android.R
import com.lorenzo.android.databinding.FragmentOrderTypeBinding
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.util.Locale

import listeners.ImageLoadListener

import app.location.LocationTracker as LocationProvider

import ordertype.OrderTypePresenter as OrderPresenter
import ordertype.OrderTypePresenterImpl as OrderPresenterImpl
import ordertype.OrderTypeView as OrderView

import preferences.AppPreferences as SoloSdk
import storage.CustomerSession as UserSession

import store.StoreListAdapter as StoresAdapter

import utils.bitmapDescriptorFromResource
import utils.createBitmapFromView
import utils.createColorDrawable
import utils.dpToPx
import utils.AppUtils.ifNotNull
import utils.isLocationAvailable
import utils.isViewVisible
import utils.makeGone
import utils.makeVisible
import utils.runOnMainThread
import utils.scrollToItem
import utils.setNavigationResult
import utils.setTranslationAndId

/**
 * Acts as the presenter's view. Nearly every method casts orderPresenter to OrderPresenterImpl, so
 * the presenter must be that class.
 */
class OrderTypeFragment : BaseFragment(), OrderView {

    /**
     * Kept so that onAddressDeleted can dismiss the bookmark dialog after the presenter reports
     * the deletion.
     */
    var bookmarkAddressDialog: BookmarkAddressDialogFragment? = null
    /**
     * Held so that showStore can check isVisible and avoid stacking a second table-number prompt.
     */
    private var dineInTableNumberDialog: DineInTableNumberDialogFragment? = null
    /**
     * The mode flags, set together by setOrderType and showPickup. Several methods read !isPickup
     * as the dine-in case, so they use the dine-in adapter whenever pickup is not the mode.
     */
    protected var isDelivery = false
    protected var isPickup = false
    private var isDineIn = false
    /**
     * Set by showStoreName outside delivery. While it is true, confirmAddress selects pickup index
     * 0 whatever the pickup adapter has selected.
     */
    private var storeNameSet = false
    /**
     * Read once in onViewCreated from the global prompt setting.
     */
    private var shouldPromptOrderType = false
    lateinit var orderPresenter: OrderPresenter
    /**
     * The order type's int value taken from the activity intent, with 0 meaning none.
     * showAddresses compares it with DELIVERY's value before the first setOrderType has run.
     */
    private var pendingOrderType = 0
    /**
     * True when showOrderTypes hid the tab row (zero or one type). Only then does setOrderType
     * write the chosen label into the toolbar.
     */
    private var orderTypesHidden = false
    private var elvetroUsesStoreName = false
    /**
     * Set to true only by showOrderTypes and never cleared in this class, so a type counts as
     * offered once any call has listed it.
     */
    private var deliveryAvailable = false
    /**
     * Re-read from the config in onViewCreated and update. It gates the elvetro fallbacks in
     * setOrderType and the prompt in updateElvetroLayout.
     */
    @JvmField var elvetroAvailable = false
    private var pendingSlidePanelUpdate = false
    private var pickupAvailable = false
    /**
     * Set once the first showStores callback has run.
     */
    var storesLoaded = false
    private var dineInAvailable = false
    lateinit var binding: FragmentOrderTypeBinding
    private var bookmarkedAddressesAdapter: AddressesAdapter? = null
    var elvetroLauncher: ActivityResultLauncher<Intent>? = null
    private var otherAddressesAdapter: AddressesAdapter? = null
    /**
     * Only one of these two is attached to storesRecyclerView at a time, depending on the mode. A
     * selectedPosition of -1 means no branch is chosen and keeps confirm grey and unclickable.
     */
    private var dineInStoresAdapter: StoresAdapter? = null
    @JvmField var pickupStoresAdapter: StoresAdapter? = null
    /**
     * Filled asynchronously once the map fragment is ready. Until then it is null and all marker
     * and camera calls are skipped.
     */
    @JvmField var googleMap: MapServiceHolder? = null
    /**
     * Removed before a new one is added in showUserLocation, so at most one user-location marker
     * is on the map.
     */
    private var userLocationMarker: MapMarker? = null
    /**
     * highlightStore matches each marker's title against a store index and then rewrites every
     * title to the marker's own list position.
     */
    @JvmField val storeMarkers = ArrayList<MapMarker?>()
    /**
     * The resolved type last applied by setOrderType. It is null before the first call, which
     * showAddresses checks.
     */
    private var orderType: OrderType? = null
    private var selectedOrderLabel = ""
    /**
     * Registered in onCreate and set to null in onDestroy, so the ?.launch calls do nothing after
     * destruction.
     */
    var orderLauncher: ActivityResultLauncher<*>? = null
    var locationPermissionLauncher: ActivityResultLauncher<String>? = null
    var extraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Supplies storeId and fromOrderType to sendCheckoutResult.
     */
    private val args: OrderTypeFragmentArgs by navArgs()
    /** A store to select once the stores load (by id, "" for the current store). */
    @JvmField var hasPendingStore = false
    @JvmField var pendingStoreId = ""
    @JvmField var skipAutoSelect = false
    val viewModel: OrderTypeViewModel by viewModels()
    /** The order lists and order type lists of OrderTypeLambda's setup (case 4); nothing shows them yet. */
    var pastOrdersAdapter: OrdersAdapter? = null
    var recentOrdersAdapter: OrdersAdapter? = null
    var orderTypesHorizontal: OrderTypesAdapter? = null
    var orderTypesNonHorizontal: OrderTypesAdapter? = null
    /** A view that OrderTypeLambda's case 5 pads at the bottom; none is set. */
    var paddingTarget: View? = null

    /**
     * binding is a lateinit assigned here. Any method that touches views before this runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the clicks and adapters. The map arrives later through getMapAsync and is only stored,
     * and both store adapters are created but neither is attached to a list until a mode is laid
     * out.
     */
    override fun setupViews() {
        (this.childFragmentManager.findFragmentById(R.id.order_type_map) as StandInMapFragment?)?.getMapAsync { map ->
            googleMap = map
        }

        binding.location.setOnClickListener { requestLocationPermission() }
        binding.deliveryContainer.setOnClickListener {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
        // These three buttons open the new-address screen the same way. When that screen returns,
        // extraLauncher's callback refreshes the presenter so the new address shows.
        binding.emptyAddresses.setOnClickListener {
            extraLauncher?.launch(
                Intent(requireContext(), NavigationActivity::class.java)
                    .putExtra("navigation", R.id.nav_edit_address)
                    .putExtra("is_new_address", true)
            )
        }
        binding.emptyAdd.setOnClickListener {
            extraLauncher?.launch(
                Intent(requireContext(), NavigationActivity::class.java)
                    .putExtra("navigation", R.id.nav_edit_address)
                    .putExtra("is_new_address", true)
            )
        }
        binding.add.setOnClickListener {
            extraLauncher?.launch(
                Intent(requireContext(), NavigationActivity::class.java)
                    .putExtra("navigation", R.id.nav_edit_address)
                    .putExtra("is_new_address", true)
            )
        }
        (activity as? BaseActivity)?.let { it.setCurrentFragment(this@OrderTypeFragment) }
        // This cast holds because onCreate assigns an OrderPresenterImpl; a different presenter
        // passed to setPresenter would throw here.
        val presenter = orderPresenter as OrderPresenterImpl
        bookmarkedAddressesAdapter = AddressesAdapter(presenter, true)
        binding.bookmarkedAddressesRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.bookmarkedAddressesRecyclerView.adapter = bookmarkedAddressesAdapter
        otherAddressesAdapter = AddressesAdapter(presenter, false)
        binding.otherAddressesRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.otherAddressesRecyclerView.adapter = otherAddressesAdapter
        // The boolean tells the two store lists apart: false for pickup, true for dine-in. The
        // same split is used in the getStore and selectStore calls.
        pickupStoresAdapter = StoresAdapter(presenter, false)
        dineInStoresAdapter = StoresAdapter(presenter, true)
        binding.storesRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.confirm.setOnClickListener { confirmStore() }
        // Declining elvetro only swaps the prompt back to the normal layout; the stored car and
        // order type stay as they are.
        binding.elvetroCancel.setOnClickListener {
            binding.elvetroContainer.visibility = View.GONE
            binding.nonElvetroLayout.visibility = View.VISIBLE
        }
        binding.elvetroProceed.setOnClickListener { openElvetro() }
        // Clears the globally stored car, then bindElvetroCar takes its no-car path: it hides the
        // car card and resets the header label to pickup.
        binding.elvetroOrderType.remove.setOnClickListener {
            SoloSdk.getInstance().setSelectedCar(null)
            bindElvetroCar()
        }
    }

    /**
     * Each label uses a translation key with an English fallback. The remove label is also
     * uppercased with the device locale.
     */
    override fun setupTranslations() {
        // Car container
        setTranslationAndId(
            "no_car_chosen_yet",
            "No car chosen yet, please tap here to choose a car",
            binding.elvetroOrderType.noCarLabel
        )
        binding.elvetroOrderType.remove.text =
            SoloSdk.getInstance().getTranslation("remove", "REMOVE").uppercase(Locale.getDefault())
        setTranslationAndId("note_to_driver_caps", "NOTE TO DRIVER", binding.orderTypeNoteLabel)

        setTranslationAndId(
            "no_previous_address_found",
            "No previous address found",
            binding.emptyAddressesTitle
        )
        binding.emptyAddressesSubtitle.text = SoloSdk.getInstance().getTranslation(
            "you_dont_have_any_addresses_saved_yet", "You don\u2019t have any address saved yet."
        )
        binding.emptyAddressesMessage.text = SoloSdk.getInstance().getTranslation(
            "press_on_the_button_to_add_one", "Press on the button to add one"
        )
        setTranslationAndId("add_new_address_caps", "ADD NEW ADDRESS", binding.emptyAdd)
        setTranslationAndId("add_a_new_address_plus", "ADD A NEW ADDRESS", binding.add)

        binding.bookmarkedAddressesLabel.text = SoloSdk.getInstance().getTranslation(
            "bookmarked_addresses_caps", "BOOKMARKED ADDRESSES"
        )
        setTranslationAndId("previously_used_caps", "PREVIOUSLY USED", binding.otherAddressesLabel)
        setTranslationAndId(
            "would_you_like_to_try_elvetro_pickup",
            "Would you like to try Elvetro Pickup?",
            binding.elvetroLabel
        )
        setTranslationAndId("elvetro_no_thanks_caps", "NO, THANKS", binding.elvetroCancel)
        setTranslationAndId("elvetro_yes_please_caps", "YES, PLEASE", binding.elvetroProceed)
        setTranslationAndId("confirm_caps", "CONFIRM", binding.confirm)
    }

    override fun setupFonts() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }

        // Cached for the dialog check below.
        shouldPromptOrderType = SoloSdk.getInstance().isOrderTypePromptEnabled

        // Order type passed in through the activity intent
        val activityResult = activity
        // The extra is removed after it is read, so a later view creation in the same activity
        // falls back to the stored order type.
        if (activityResult != null && activityResult.intent?.extras?.containsKey("selectedOrderType") == true) {
            pendingOrderType = activityResult.intent?.extras?.getInt("selectedOrderType", 0) ?: 0
            activityResult.intent?.removeExtra("selectedOrderType")
        }

        // The order type dialog is shown only in a NavigationActivity host, with the prompt
        // enabled and no type chosen yet.
        if (activity is NavigationActivity && shouldPromptOrderType && SoloSdk.getInstance()
                .orderType == OrderType.NONE
        ) {
            (activity as? NavigationActivity)?.let { it.showOrderTypeDialog() }
        }

        // start runs before the tabs are built and before loadData. showOrderTypes below must run
        // before setOrderType, because the fallback reads the availability flags it sets.
        orderPresenter.start()

        // This is read here because the set handed to showOrderTypes no
        // longer holds ELVETRO. Because of that, showOrderTypes never sets elvetroAvailable on
        // this path.
        elvetroAvailable = SoloSdk.getInstance().config.attributes.orderTypes.contains(OrderType.ELVETRO)
        // Elvetro is shown under the pickup tab
        (orderPresenter as OrderPresenterImpl).view.showOrderTypes(
            SoloSdk.getInstance().config.attributes.orderTypes.toSet().minus(OrderType.ELVETRO)
        )
        // The false argument is passed straight to the presenter's loadData.
        orderPresenter.loadData(false)

        // A nonzero pending value wins. For example, an intent that carried PICKUP's value opens
        // on pickup whatever type is stored; 0 uses the stored type.
        val orderType =
            if (pendingOrderType != 0) OrderType.fromInt(pendingOrderType) else SoloSdk.getInstance()
                .orderType

        setOrderType(orderType)
    }

    /** Lists the cart items the chosen store cannot serve (OrderTypeLambda's cart dialog). */
    override fun showUnavailableItems() {
        activity?.let { app.order.OrderTypeLambda(this, 6).invoke(it) }
    }

    /**
     * Both host casts are tried, and only the one that matches the actual activity refreshes its
     * cart badge.
     */
    override fun onItemRemovedFromCart() {
        showMessage(SoloSdk.getInstance().getTranslation("removed_item_cart_successfully", "Item removed from cart"))
        (orderPresenter as OrderPresenterImpl).refreshCart()
        (activity as? MainActivity)?.let { it.getCartCount() }
        (activity as? NavigationActivity)?.let { it.getCartCount() }
    }

    /**
     * Resolves the requested type against the availability flags. NONE takes the first offered
     * type in the order delivery, elvetro, pickup, dine-in, and stays NONE if none is offered.
     * For example, with only pickup and dine-in offered, NONE and DELIVERY both become PICKUP and
     * DINE_IN is kept. The fallback for DELIVERY, PICKUP or DINE_IN ends in a fixed type even when
     * that type is not offered either. ELVETRO and any other value pass through unchanged, with
     * no availability check.
     */
    fun setOrderType(type: OrderType) {
        // Fall back to an available order type when the requested one isn't offered
        val returnedOrderType = if (type == OrderType.NONE) {
            when {
                deliveryAvailable -> OrderType.DELIVERY
                elvetroAvailable -> OrderType.ELVETRO
                pickupAvailable -> OrderType.PICKUP
                dineInAvailable -> OrderType.DINE_IN
                else -> type
            }
        } else if (type == OrderType.DELIVERY) {
            if (!deliveryAvailable) {
                when {
                    elvetroAvailable -> OrderType.ELVETRO
                    pickupAvailable -> OrderType.PICKUP
                    else -> OrderType.DINE_IN
                }
            } else {
                type
            }
        } else if (type == OrderType.PICKUP) {
            if (!pickupAvailable) {
                when {
                    deliveryAvailable -> OrderType.DELIVERY
                    elvetroAvailable -> OrderType.ELVETRO
                    else -> OrderType.DINE_IN
                }
            } else {
                type
            }
        } else if (type == OrderType.DINE_IN) {
            if (!dineInAvailable) {
                when {
                    deliveryAvailable -> OrderType.DELIVERY
                    elvetroAvailable -> OrderType.ELVETRO
                    else -> OrderType.PICKUP
                }
            } else {
                type
            }

        } else {
            type
        }

        // Repaints every tab. Unselected tabs get the plain background with a white icon and text;
        // the selected tab gets the selected background tinted with the primary colour.
        for (i in 0 until binding.typesContainer.childCount) {
            val stackView = binding.typesContainer.getChildAt(i)

            val card = stackView.findViewById<FrameLayout>(R.id.card)
            val container = stackView.findViewById<ConstraintLayout>(R.id.container)
            val icon = stackView.findViewById<AppCompatImageView>(org.koin.android.R.id.icon)
            val label = stackView.findViewById<TextView>(R.id.label)

            val textColor: String
            // A tab counts as selected when its tag equals the resolved type, or when the type is
            // ELVETRO and the tab is the PICKUP tab. ELVETRO is removed from the set before the
            // tabs are built in onViewCreated and update, so elvetro lights up the pickup tab.
            if (container.tag != returnedOrderType && (returnedOrderType != OrderType.ELVETRO || container.tag != OrderType.PICKUP)) {
                card.setBackgroundResource(R.drawable.background_order_type_unselected)
                textColor = "#FFFFFF"
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
            } else {
                card.setBackgroundResource(R.drawable.background_order_type_selected)
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor(SoloSdk.getInstance().primaryColor)))
                textColor = SoloSdk.getInstance().primaryColor
            }
            label.setTextColor(Color.parseColor(textColor))
        }

        // It stays empty for a resolved NONE or any other unhandled type, so the toolbar is left
        // unchanged.
        var selectedLabel: String? = ""
        when (returnedOrderType) {
            OrderType.DELIVERY -> {
                isDelivery = true
                isPickup = false
                isDineIn = false
                binding.elvetroLayout.visibility = View.GONE
                binding.elvetroContainer.visibility = View.GONE
                binding.nonElvetroLayout.visibility = View.VISIBLE
                // The address lists are only redrawn here; their contents come from the presenter.
                bookmarkedAddressesAdapter?.notifyDataSetChanged()
                otherAddressesAdapter?.notifyDataSetChanged()
                // delivery lists addresses, not the stores that pickup or dine-in put in the list
                binding.storesRecyclerView.adapter = null
                binding.confirm.visibility = View.GONE
                // Posted to the panel's queue, so the anchor is applied after the current pass
                // rather than in the middle of relayout.
                binding.slidingPanel.post {
                    binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
                }
                // getColor can throw for a missing resource; the failure is only logged and the
                // background is left as it was.
                try {
                    val context = activity
                    if (context != null) {
                        binding.orderTypeContainer.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.page_background_white
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                binding.deliveryContainer.visibility = View.VISIBLE
                binding.orderTypeLabel.text = SoloSdk.getInstance().getTranslation("deliver_to_caps")
                // The header takes the saved address object first, then the stored address string,
                // and shows "No address selected" when neither exists. The note row shows only for
                // non-empty instructions.
                if (SoloSdk.getInstance().deliveryAddress != null) {
                    binding.orderTypeLocation.text = SoloSdk.getInstance().deliveryAddress.attributes.line1
                    if (SoloSdk.getInstance().deliveryAddress.attributes.instructions.isEmpty()) {
                        binding.orderTypeNoteContainer.visibility = View.GONE
                    } else {
                        binding.orderTypeNote.text = SoloSdk.getInstance().deliveryAddress.attributes.instructions
                        binding.orderTypeNoteContainer.visibility = View.VISIBLE
                    }
                } else if (SoloSdk.getInstance().orderDeliveryAddress == null) {
                    setTranslationAndId("no_address_selected", "No address selected", binding.orderTypeLocation)
                    binding.orderTypeNoteContainer.visibility = View.GONE
                } else {
                    binding.orderTypeLocation.text = SoloSdk.getInstance().orderDeliveryAddress
                    if (SoloSdk.getInstance().orderDeliveryInstructions.isEmpty()) {
                        binding.orderTypeNoteContainer.visibility = View.GONE
                    } else {
                        binding.orderTypeNote.text = SoloSdk.getInstance().orderDeliveryInstructions
                        binding.orderTypeNoteContainer.visibility = View.VISIBLE
                    }
                }
                // Hidden while the empty-address placeholder shows. A logged-in user with 0
                // addresses also gets GONE, while a guest always sees the list.
                binding.nestedScrollView.visibility =
                    if (binding.emptyAddresses.visibility == View.GONE) {
                        if (UserSession.getInstance().isLoggedIn()) {
                            if ((orderPresenter as OrderPresenterImpl).getAddressCount() <= 0) View.GONE else View.VISIBLE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                // The locate button serves store lists only, so delivery hides it.
                binding.location.visibility = View.GONE
                (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }
                selectedLabel = SoloSdk.getInstance().getTranslation("delivery")
            }

            OrderType.PICKUP -> {
                showPickup()
                selectedLabel = SoloSdk.getInstance().getTranslation("pickup")
            }

            OrderType.ELVETRO -> {
                // Elvetro reuses the whole pickup layout, then adds the car card on top.
                showPickup()
                bindElvetroCar()
                selectedLabel =
                    SoloSdk.getInstance().getTranslation("elvetro_pickup_caps", "ELVETRO").uppercase(Locale.getDefault())
            }

            OrderType.DINE_IN -> {
                isDelivery = false
                isPickup = false
                isDineIn = true
                binding.elvetroLayout.visibility = View.GONE
                binding.elvetroContainer.visibility = View.GONE
                binding.nonElvetroLayout.visibility = View.VISIBLE
                binding.storesRecyclerView.adapter = dineInStoresAdapter

                // With exactly one dine-in branch it is selected and highlighted automatically.
                // For example, a single store gives position 0, an enabled confirm and its name in
                // the header.
                if ((orderPresenter as OrderPresenterImpl).dineInStores.size == 1) {
                    dineInStoresAdapter?.setSelectedPosition(0)
                    highlightStore(0, false)
                } else {
                    dineInStoresAdapter?.notifyDataSetChanged()
                }

                // Brings a previously selected branch back into view after the adapter swap.
                dineInStoresAdapter?.let { adapter ->
                    val position = adapter.selectedPosition
                    if (position != -1) {
                        scrollToItem(binding.storesRecyclerView, position)
                    }
                }
                binding.slidingPanel.post {
                    binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
                }
                (activity as? BaseActivity)?.let { it.setCurrentFragment(this@OrderTypeFragment) }
                binding.deliveryContainer.visibility = View.GONE
                binding.orderTypeLabel.text = SoloSdk.getInstance().getTranslation("dine_in_at_caps")
                // The header shows the stored store's name, then the only branch's name when there
                // is exactly one, otherwise "No branch picked".
                if (SoloSdk.getInstance().store != null) {
                    binding.orderTypeLocation.text = SoloSdk.getInstance().store.attributes.name
                } else {
                    binding.orderTypeLocation.text =
                        if ((orderPresenter as OrderPresenterImpl).dineInStores.size != 1) SoloSdk.getInstance()
                            .getTranslation("no_branch_picked", "No branch picked")
                        else ((orderPresenter as OrderPresenterImpl).dineInStores[0] as Store).attributes.name
                }
                binding.orderTypeNoteContainer.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.location.visibility = View.VISIBLE
                // Confirm is greyed and unclickable while no branch is selected. A null adapter
                // compares unequal to -1, so that case counts as selected.
                binding.confirm.setBackgroundColor(
                    Color.parseColor(
                        if (dineInStoresAdapter?.selectedPosition == -1) "#B5B5B5" else SoloSdk.getInstance().primaryColor
                    )
                )
                binding.confirm.isFocusable = dineInStoresAdapter?.selectedPosition != -1
                binding.confirm.isClickable = dineInStoresAdapter?.selectedPosition != -1
                binding.confirm.visibility = View.VISIBLE

                (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }
                selectedLabel = SoloSdk.getInstance().getTranslation("dine_in")
            }

            else -> {}
        }

        // The chosen label goes to the toolbar only when the tab row is hidden, since otherwise
        // the highlighted tab already shows it.
        val wasHidden = orderTypesHidden
        this.orderType = returnedOrderType

        if (wasHidden) {
            try {
                if (!selectedLabel.isNullOrEmpty()) {
                    (activity as? MainActivity)?.let { it.setOrderTypeInToolbar(selectedLabel) }
                    (activity as? NavigationActivity)?.let { it.setOrderTypeInToolbar(selectedLabel) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /** Shows the pickup layout: the pickup stores, the selected branch and the confirm button. */
    fun showPickup() {
        // The same layout as dine-in, but with the pickup adapter, the pickup labels and the
        // address scroll area hidden.
        isDelivery = false
        isPickup = true
        isDineIn = false
        binding.elvetroLayout.visibility = View.GONE
        binding.nonElvetroLayout.visibility = View.VISIBLE
        binding.storesRecyclerView.adapter = pickupStoresAdapter

        // A single pickup branch is selected automatically, as in dine-in.
        if ((orderPresenter as OrderPresenterImpl).pickupStores.size == 1) {
            pickupStoresAdapter?.setSelectedPosition(0)
            highlightStore(0, false)
        } else {
            pickupStoresAdapter?.notifyDataSetChanged()
        }

        pickupStoresAdapter?.let { adapter ->
            val position = adapter.selectedPosition
            if (position != -1) {
                scrollToItem(binding.storesRecyclerView, position)
            }
        }
        binding.slidingPanel.post {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        }
        (activity as? BaseActivity)?.let { it.setCurrentFragment(this@OrderTypeFragment) }
        binding.deliveryContainer.visibility = View.GONE
        binding.orderTypeLabel.text = SoloSdk.getInstance().getTranslation("pickup_from_caps")
        // Only the single-branch case checks the elvetro prompt here, because updateElvetroLayout
        // reads pickupStores[0] and needs a non-empty list.
        if (SoloSdk.getInstance().store != null) {
            binding.orderTypeLocation.text = SoloSdk.getInstance().store.attributes.name
        } else if ((orderPresenter as OrderPresenterImpl).pickupStores.size == 1) {
            binding.orderTypeLocation.text =
                ((orderPresenter as OrderPresenterImpl).pickupStores[0] as Store).attributes.name
            updateElvetroLayout()
        } else {
            binding.orderTypeLocation.text =
                SoloSdk.getInstance().getTranslation("no_branch_picked", "No branch picked")
        }
        binding.orderTypeNoteContainer.visibility = View.GONE
        // The address lists belong to delivery, so pickup hides them.
        binding.nestedScrollView.visibility = View.GONE
        binding.location.visibility = View.VISIBLE
        binding.confirm.setBackgroundColor(
            Color.parseColor(
                if (pickupStoresAdapter?.selectedPosition == -1) "#B5B5B5" else SoloSdk.getInstance().primaryColor
            )
        )
        binding.confirm.isFocusable = pickupStoresAdapter?.selectedPosition != -1
        binding.confirm.isClickable = pickupStoresAdapter?.selectedPosition != -1
        binding.confirm.visibility = View.VISIBLE
        (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }
    }

    override fun showStores(
        pickupStores: ArrayList<Store>,
        elvetroStores: ArrayList<Store>
    ) {
        // Runs on the UI thread because it touches views. The lists themselves are not kept here:
        // the adapters read their data from the presenter, so only a redraw is needed.
        activity?.runOnUiThread {
            storesLoaded = true
            dineInStoresAdapter?.notifyDataSetChanged()
            pickupStoresAdapter?.notifyDataSetChanged()
            // The elvetro prompt is considered only when both lists are non-empty, which also
            // guarantees the pickupStores[0] read inside.
            if (pickupStores.isNotEmpty() && elvetroStores.isNotEmpty()) {
                updateElvetroLayout()
            }
        }
    }

    override fun elvetroEnabledChanged(store: Store) {
    }

    /**
     * Precondition: the presenter's pickupStores must hold at least one store, or the [0] read
     * throws.
     */
    fun updateElvetroLayout() {
        // Only the first pickup branch decides whether elvetro is offered
        if (elvetroAvailable) {
            // The elvetro prompt replaces the normal layout only when the first pickup store has
            // elvetro enabled and no car has been chosen yet. It is also skipped while the car
            // card is already showing.
            if (((orderPresenter as OrderPresenterImpl).pickupStores[0] as Store).attributes.elvetroEnabled == 1 && SoloSdk.getInstance().selectedCar == null) {
                if (!binding.elvetroLayout.isViewVisible()) {
                    binding.nonElvetroLayout.visibility = View.GONE
                    binding.elvetroContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs confirmStore through the confirm button's click listener.
     */
    fun confirmSelectedStore() {
        binding.confirm.performClick()
    }

    /** The confirm button's action. confirmAddress picks the branch from the stored order type, so the shown one is stored first. */
    fun confirmStore() {
        // a pickup with the curbside car card shown is a curbside order
        SoloSdk.getInstance().orderType = if (!isPickup) OrderType.DINE_IN else if (binding.elvetroLayout.isViewVisible()) OrderType.ELVETRO else OrderType.PICKUP
        // Trace: in pickup mode with the car card visible the stored type becomes ELVETRO, so
        // confirmAddress skips the delivery branch and selects the pickup store. The empty Address
        // is never read on these paths.
        confirmAddress(Address())
    }

    /**
     * Presenter callback after a branch is chosen. It updates the header, the selection and the
     * confirm state for the current mode, and ends by highlighting the branch's marker.
     */
    override fun showStore(position: Int, store: Store, skipTableNumberPrompt: Boolean) {
        binding.orderTypeLocation.text = store.attributes.name

        // Not pickup means the dine-in adapter, as in the other mode checks.
        if (!isPickup) {
            dineInStoresAdapter?.setSelectedPosition(position)
            binding.confirm.setBackgroundColor(
                Color.parseColor(
                    if (dineInStoresAdapter?.selectedPosition == -1) "#B5B5B5" else SoloSdk.getInstance().primaryColor
                )
            )
            binding.confirm.isFocusable = dineInStoresAdapter?.selectedPosition != -1
            binding.confirm.isClickable = dineInStoresAdapter?.selectedPosition != -1

            // The table prompt needs skip to be false, dine-in mode and the store's table-number
            // flag set to 1. The dialog is not cancelable and is given the store id as its
            // contextId.
            if (!skipTableNumberPrompt && isDineIn && store.attributes.hasPromptForTableNumber == 1 && !skipTableNumberPrompt) {
                try {
                    if ((isDineIn) && store.attributes.hasPromptForTableNumber == 1) {
                        val dialog = DineInTableNumberDialogFragment()
                        dialog.contextId = store.id
                        dineInTableNumberDialog = dialog
                        dialog.isCancelable = false
                        val tableNumberDialog = dineInTableNumberDialog
                        if (tableNumberDialog != null && !tableNumberDialog.isVisible) {
                            activity?.let { currentActivity ->
                                var fragmentId: Int? = null
                                // fragmentId stays null when the host is neither activity type, so
                                // no dialog is shown. It is also shown only while the host reports
                                // this screen as current.
                                ifNotNull(currentActivity as? MainActivity) { fragmentId = it.currentFragmentId }
                                ifNotNull(currentActivity as? NavigationActivity) { fragmentId = it.currentFragmentId }
                                if (fragmentId == R.id.nav_order_type) {
                                    dineInTableNumberDialog?.show(
                                        currentActivity.supportFragmentManager,
                                        "DineInTableNumberDialogFragment"
                                    )
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Pickup path: the selection and confirm state work as in dine-in, followed by the
            // elvetro choice.
            pickupStoresAdapter?.setSelectedPosition(position)
            binding.confirm.setBackgroundColor(
                if (pickupStoresAdapter?.selectedPosition == -1) Color.parseColor("#B5B5B5") else Color.parseColor(
                    SoloSdk.getInstance().primaryColor
                )
            )
            binding.confirm.isFocusable = pickupStoresAdapter?.selectedPosition != -1
            binding.confirm.isClickable = pickupStoresAdapter?.selectedPosition != -1

            // Elvetro here reads the restaurant's order types directly instead of
            // elvetroAvailable. A chosen car shows the car card. Without a car, the "try
            // elvetro" prompt replaces the normal layout.
            if ((SoloSdk.getInstance().config.attributes.orderTypes.contains(OrderType.ELVETRO) && store.attributes.elvetroEnabled == 1)) {
                if (SoloSdk.getInstance().selectedCar != null) {
                    binding.nonElvetroLayout.makeVisible()
                    binding.elvetroContainer.makeGone()
                    binding.elvetroLayout.makeVisible()
                    bindElvetroCar()
                } else {
                    binding.nonElvetroLayout.makeGone()
                    binding.elvetroContainer.makeVisible()
                    binding.elvetroLayout.makeGone()
                }
            } else {
                // Resets the header label from any elvetro wording back to pickup.
                setTranslationAndId("pickup_from_caps", binding.orderTypeLabel)
                binding.nonElvetroLayout.makeVisible()
                binding.elvetroContainer.makeGone()
                binding.elvetroLayout.makeGone()
            }
        }
        // The false argument only selects, scrolls and restyles the markers; it never opens
        // directions.
        highlightStore(position, false)
    }

    override fun addressSelected(address: Address?) {
    }

    override fun showAddresses(bookmarkedAddresses: ArrayList<Address>, otherAddresses: ArrayList<Address>) {
        binding.addressesShimmer.visibility = View.GONE

        val addressName = SoloSdk.getInstance().orderDeliveryAddress
        // signedIn is true when a non-empty delivery address string is stored, whatever the login
        // state.
        val signedIn = !(addressName == null || addressName.isEmpty())
        // The placeholder shows only with no stored address string and 0 presenter addresses.
        binding.emptyAddresses.visibility =
            if (!signedIn && (orderPresenter as OrderPresenterImpl).getAddressCount() <= 0) View.VISIBLE else View.GONE

        // The header is updated when delivery is active, or before any type has been applied while
        // the intent asked for delivery.
        if (isDelivery || (orderType == null && pendingOrderType == OrderType.DELIVERY.value)) {
            binding.orderTypeContainer.visibility =
                if (!signedIn && (orderPresenter as OrderPresenterImpl).getAddressCount() <= 0) View.GONE else View.VISIBLE

            when {
                SoloSdk.getInstance().deliveryAddress != null -> {
                    binding.orderTypeLocation.text = SoloSdk.getInstance().deliveryAddress.attributes.line1
                    if (SoloSdk.getInstance().deliveryAddress.attributes.instructions.isNotEmpty()) {
                        binding.orderTypeNote.text = SoloSdk.getInstance().deliveryAddress.attributes.instructions
                        binding.orderTypeNoteContainer.visibility = View.VISIBLE
                    } else {
                        binding.orderTypeNoteContainer.visibility = View.GONE
                    }
                }

                SoloSdk.getInstance().orderDeliveryAddress == null -> {
                    setTranslationAndId("no_address_selected", "No address selected", binding.orderTypeLocation)
                    binding.orderTypeNoteContainer.visibility = View.GONE
                }

                else -> {
                    binding.orderTypeLocation.text = SoloSdk.getInstance().orderDeliveryAddress
                    if (SoloSdk.getInstance().orderDeliveryInstructions.isNotEmpty()) {
                        binding.orderTypeNote.text = SoloSdk.getInstance().orderDeliveryInstructions
                        binding.orderTypeNoteContainer.visibility = View.VISIBLE
                    } else {
                        binding.orderTypeNoteContainer.visibility = View.GONE
                    }
                }
            }

            // The scroll area shows only with at least one address and no placeholder.
            binding.nestedScrollView.visibility =
                if (binding.emptyAddresses.visibility == View.GONE && (orderPresenter as OrderPresenterImpl).getAddressCount() > 0) View.VISIBLE else View.GONE
        }

        bookmarkedAddressesAdapter?.notifyDataSetChanged()
        // Each section's label and list are hidden when that section's list is empty.
        binding.bookmarkedAddressesLabel.visibility = if (bookmarkedAddresses.size > 0) View.VISIBLE else View.GONE
        binding.bookmarkedAddressesRecyclerView.visibility = if (bookmarkedAddresses.size > 0) View.VISIBLE else View.GONE

        otherAddressesAdapter?.notifyDataSetChanged()
        binding.otherAddressesLabel.visibility = if (otherAddresses.size > 0) View.VISIBLE else View.GONE
        binding.otherAddressesRecyclerView.visibility = if (otherAddresses.size > 0) View.VISIBLE else View.GONE
    }

    /** Opens the bookmark dialog for a previously used address; the label chosen is saved with it. */
    fun showBookmarkDialog(address: Address) {
        // The dialog is kept in bookmarkAddressDialog so onAddressDeleted can close it, and it is
        // shown in the child fragment manager.
        val dialog = BookmarkAddressDialogFragment()
        dialog.navigator = ViewNavigator(this, address, this)
        bookmarkAddressDialog = dialog
        dialog.show(childFragmentManager, "BookmarkAddressDialogFragment")
    }

    /**
     * Opens the elvetro car flow. The result callback registered in onCreate restores the normal
     * layout and binds the chosen car.
     */
    fun openElvetro() {
        activity?.let { currentActivity ->
            val intent = Intent(currentActivity, NavigationActivity::class.java)
            intent.putExtra("navigation", R.id.nav_elvetro)
            intent.putExtra("elvetro", true)
            elvetroLauncher?.launch(intent)
        }
    }

    /**
     * Ignored in delivery mode. Otherwise it enables confirm unconditionally and sets
     * storeNameSet, so confirmAddress will pick pickup index 0.
     */
    override fun showStoreName(storeName: String) {
        if (!isDelivery) {
            storeNameSet = true
            binding.confirm.setBackgroundColor(Color.parseColor(SoloSdk.getInstance().primaryColor))
            binding.confirm.isFocusable = true
            binding.confirm.isClickable = true
            binding.confirm.visibility = View.VISIBLE
            binding.orderTypeLocation.text = storeName
        }
    }

    /**
     * Marks the locate button as active, then replaces the user marker at the new position.
     */
    override fun showUserLocation(latLng: LatLng, address: String) {
        try {
            binding.location.setImageResource(R.drawable.ic_location_enabled)
            binding.location.setColorFilter(
                Color.parseColor(SoloSdk.getInstance().primaryColor)
            )

            userLocationMarker?.remove()
            val options = MapMarkerOptions()

            options.setPosition(latLng)

            try {
                activity?.let {
                    // A drawable that is not a BitmapDrawable fails the cast, and the inner catch
                    // leaves the marker with its default icon.
                    val img = ContextCompat.getDrawable(it, R.drawable.marker_location) as BitmapDrawable?
                    if (img != null) {
                        // Scaled to 110x110 px. SRC_IN keeps the icon's shape and paints its
                        // opaque pixels in the primary colour.
                        val bitmap = Bitmap.createScaledBitmap(img.bitmap, 110, 110, true)
                        val canvas = Canvas(bitmap)
                        val paint = Paint()
                        paint.colorFilter = PorterDuffColorFilter(
                            Color.parseColor(SoloSdk.getInstance().primaryColor),
                            PorterDuff.Mode.SRC_IN
                        )
                        canvas.drawBitmap(bitmap, 0f, 0f, paint)
                        options.icon = e_2.t(bitmap)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Anchors the icon at its centre, so the middle of the image sits on the position.
            options.anchorX = 0.5f
            options.anchorY = 0.5f
            userLocationMarker = googleMap?.addMarker(options)
            googleMap?.setLocationSource(ParcelWriter.createZoomUpdate(latLng, 11.0f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Forwards the tracking event to the hosting activity. */
    override fun logEvent(
        eventName: String?,
        eventData: HashMap<*, *>?,
        label: String?,
        value: Double
    ) {
        (activity as? BaseActivity)?.let { it.logEventAttributesMetric(eventName, eventData as Map<String, *>?, label, value) }
    }

    override fun showLocation(latLng: LatLng?) {
    }

    override fun preloadImage(url: String?, requestOptions: RequestOptions) {
        // Warms Glide's cache only; no view receives the image.
        activity?.let { currentActivity ->
            currentActivity.runOnUiThread {
                Glide.with(currentActivity).load(url).apply(requestOptions).preload()
            }
        }
    }

    override fun showAddress(address: String) {
        activity?.runOnUiThread {
            binding.orderTypeLocation.text = address
        }
    }

    override fun centerOnAddress(address: Address) {
        activity?.let { currentActivity ->
            runOnMainThread {
                // Skips the text update when the activity is closing by the time the posted block
                // runs.
                if (!currentActivity.isFinishing) {
                    binding.orderTypeLocation.text = address.attributes.line1
                }
            }
        }
    }

    override fun showRouteInfo(orderType: OrderType, startLocation: LatLng, endLocation: LatLng, bounds: LatLngBounds?) {
    }

    override fun onOrderDetails(order: OrderDetails) {
    }

    /**
     * Hides the keyboard and shows the address line. With shouldSave the presenter saves the
     * address; otherwise it is confirmed at once.
     */
    override fun setDeliveryAddress(address: Address, shouldSave: Boolean) {
        (activity as? BaseActivity)?.let { it.hideKeyboard(binding.root.windowToken) }
        binding.orderTypeLocation.text = address.attributes?.line1

        if (shouldSave) {
            (orderPresenter as OrderPresenterImpl).saveAddress(address)
        } else {
            confirmAddress(address)
        }
    }

    override fun onAddressDeleted(address: String) {
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
            // Guarded above against a destroyed or finishing activity. dismissAllowingStateLoss
            // also works after the state has been saved.
            bookmarkAddressDialog?.dismissAllowingStateLoss()
            (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }

            bookmarkedAddressesAdapter?.notifyDataSetChanged()
            otherAddressesAdapter?.notifyDataSetChanged()
        }
    }

    override fun onAddressError(error: String) {
    }

    override fun showToast(message: String?) {
        activity?.runOnUiThread {
            // A null message shows nothing.
            if (message != null) {
                Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun showMessage(message: String) {
        activity?.runOnUiThread {
            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showErrorMessage(error: String) {
        // Shown with an empty title. onStoreError below uses the store's name as the title
        // instead.
        runOnMainThread {
            (activity as? BaseActivity)?.showAlertDialog("", error)
        }
    }

    override fun onStoreError(store: Store, error: String) {
        activity?.runOnUiThread {
            (activity as? BaseActivity)?.showAlertDialog(store.attributes.name, error)
        }
    }

    override fun confirmDeliveryChange(address: Address) {
        val message = SoloSdk.getInstance().getTranslation(
            "change_delivery_instead_label",
            "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?"
        )
        // Yes saves the address through the presenter (which leads into delivery), and No switches
        // the screen back to pickup.
        showPromptDialog(
            message,
            { _, _ -> setDeliveryAddress(address, true) },
            { _, _ -> setOrderType(OrderType.PICKUP) }
        )
    }

    override fun showDialogMessage(title: String?, message: String?) {
        activity?.let { currentActivity ->
            currentActivity.runOnUiThread {
                (currentActivity as? BaseActivity)?.showAlertDialog(title, message)
            }
        }
    }

    override fun onDataEmpty() {
    }

    /**
     * Any presenter is accepted here, but the many casts to OrderPresenterImpl throw for any other
     * type.
     */
    override fun setPresenter(presenter: OrderPresenter) {
        this.orderPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here so it exists before the view callbacks use it.
        orderPresenter = OrderPresenterImpl(this)

        // Whatever the result, the checkout result is sent back and the screen leaves.
        orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            sendCheckoutResult()
        }

        // The settings check runs whether or not the permission was granted.
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            checkLocationSettings()
        }

        // Refreshes after the address editor returns, whatever its result code.
        extraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            startPresenterIfNeeded()
        }

        elvetroLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            // the prompt hid the stores and confirm: they come back under the car card (as showStore shows them)
            binding.nonElvetroLayout.visibility = View.VISIBLE
            bindElvetroCar()
        }
    }

    /** Refreshes the presenter when it isn't refreshing already. */
    fun startPresenterIfNeeded() {
        // The safe cast and the isRefreshing check avoid starting a second refresh. Failures are
        // only logged.
        val impl = orderPresenter as? OrderPresenterImpl
        if (impl != null && !impl.isRefreshing) {
            try {
                (orderPresenter as OrderPresenterImpl).refresh(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the launchers so that leftover click handlers do nothing through ?.launch.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderLauncher = null
        locationPermissionLauncher = null
        extraLauncher = null
        elvetroLauncher = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The root needs focus to receive key events. The back key is consumed on ACTION_UP and
        // navigates up, and every other event returns false so it passes on.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                findNavController().navigateUp()
                true
            } else {
                false
            }
        }
    }

    fun requestLocationPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED. When granted, the presenter requests a location
        // with a new tracker, and the settings check follows 5 seconds later.
        activity?.let { currentActivity ->
            if (ContextCompat.checkSelfPermission(
                    currentActivity,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                context?.let { context ->
                    (orderPresenter as OrderPresenterImpl).requestLocation(LocationProvider(context))
                    Handler(Looper.getMainLooper()).postDelayed({
                        checkLocationSettings() // Prompt to enable high accuracy
                    }, 5000L)
                }
            } else {
                // Without the permission, fixed coordinates are stored as the current location
                // before the permission request is launched.
                SoloSdk.getInstance().setCurrentLatitude("24.7193534")
                SoloSdk.getInstance().setCurrentLongitude("46.4861749")
                locationPermissionLauncher?.launch(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            }
        }
    }

    /**
     * Builds a single request (10 s interval, 5 s fastest, no minimum displacement, priority 100
     * for high accuracy) and asks the settings client whether the device meets it.
     */
    fun checkLocationSettings() {
        context?.let { context ->
            val request = LocationRequest.create()
            request.setInterval(10000L)
            request.setFastestInterval(5000L)
            request.setSmallestDisplacement(0.0f)
            request.setPriority(100)
            val requests = ArrayList<LocationRequest>()
            requests.add(request)
            // Only the success listener is attached; it switches the locate icon to enabled.
            LocationServices.getSettingsClient(context).checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build()).addOnSuccessListener { _ ->
                binding.location.setImageResource(R.drawable.ic_location_enabled)
            }
        }
    }

    /**
     * Anchors the panel on the UI thread.
     */
    fun scheduleSlidingPanelUpdate() {
        activity?.runOnUiThread {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        }
    }

    /**
     * Works like setDeliveryAddress, except that attributes is read here without a null-safe call.
     */
    override fun updateAddressDisplay(address: Address, shouldSave: Boolean) {
        (activity as? BaseActivity)?.let { it.hideKeyboard(binding.root.windowToken) }
        binding.orderTypeLocation.text = address.attributes.line1
        if (shouldSave) {
            (orderPresenter as OrderPresenterImpl).saveAddress(address)
        } else {
            confirmAddress(address)
        }
    }

    /**
     * The order is cleared first. The branch then follows the stored order type, not the mode
     * flags, which is why confirmStore stores the type before calling here.
     */
    override fun confirmAddress(address: Address) {
        (orderPresenter as OrderPresenterImpl).clearOrder()
        if ((SoloSdk.getInstance().orderType == OrderType.DELIVERY)) {
            (orderPresenter as OrderPresenterImpl).validateDeliveryAddress(address)
        } else if (!isPickup) {
            // Passes the dine-in selection as it stands; with nothing selected that is -1.
            dineInStoresAdapter?.let {
                (orderPresenter as OrderPresenterImpl).selectStore(it.selectedPosition, true)
            }
        } else {
            // Example: with storeNameSet false and pickup position 2 selected, selectStore(2,
            // false) runs. With storeNameSet true, index 0 is used.
            val storeIndex: Int? = if (storeNameSet) 0 else pickupStoresAdapter?.selectedPosition
            if (storeIndex != null) {
                (orderPresenter as OrderPresenterImpl).selectStore(storeIndex, false)
            }
        }
        if (pendingSlidePanelUpdate) {
            pendingSlidePanelUpdate = false
            scheduleSlidingPanelUpdate()
        }
    }

    /**
     * Marks the locate button as active once a refresh finishes.
     */
    override fun onRefreshComplete() {
        activity?.runOnUiThread {
            binding.location.setImageResource(R.drawable.ic_location_enabled)
            binding.location.setColorFilter(
                Color.parseColor(SoloSdk.getInstance().primaryColor)
            )
        }
    }

    /** Binds the selected elvetro car to the elvetro layout */
    fun bindElvetroCar() {
        val customerCar = SoloSdk.getInstance().selectedCar

        if (customerCar != null) {
            // Shows the plate number, or the maker name when the plate is null or empty.
            val plateNumber = customerCar.attributes.plateNumber
            binding.elvetroOrderType.plateNumber.text =
                if (plateNumber != null && plateNumber.isNotEmpty()) customerCar.attributes.plateNumber else customerCar.attributes.carMakerName
            // With a maker id the maker's image is shown; without one, the maker name is shown as
            // text instead.
            val carMakerId = customerCar.attributes.carMakerId
            if (carMakerId != null && carMakerId.isNotEmpty()) {
                binding.elvetroOrderType.makerImage.visibility = View.VISIBLE
                binding.elvetroOrderType.makerOtherText.visibility = View.GONE
                var carMakerImageUri = customerCar.attributes.carMakerImageUri
                // A null, empty or literal "null" URI, or one pointing at the default image, is
                // replaced by the fixed default image address.
                if (carMakerImageUri != null && !carMakerImageUri.equals(
                        "null",
                        ignoreCase = true
                    ) && carMakerImageUri.isNotEmpty()
                ) {
                    if (carMakerImageUri.lowercase(Locale.getDefault())
                            .contains("default-image.png")
                    ) {
                        carMakerImageUri = "https://cdn.ordering.example/system/default-image.png"
                    }
                } else {
                    carMakerImageUri = "https://cdn.ordering.example/system/default-image.png"
                }

                try {
                    // Loaded at 80x80, circle-cropped and cached on disk. Load failures are
                    // logged.
                    activity?.let { currentActivity ->
                        Glide.with(currentActivity).load(carMakerImageUri)
                            .apply(RequestOptions().override(80, 80)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.circleCropTransform()).listener(ImageLoadListener(3))
                            .into(binding.elvetroOrderType.makerImage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.elvetroOrderType.makerImage.visibility = View.GONE
                binding.elvetroOrderType.makerOtherText.visibility = View.VISIBLE
                binding.elvetroOrderType.makerOtherText.text = customerCar.attributes.carMakerName
            }
            // Any existing # is stripped and one is prefixed, so "#FF0000" and "FF0000" both
            // become "#FF0000".
            binding.elvetroOrderType.colorImageSelected.setImageDrawable(
                createColorDrawable("#" + customerCar.attributes.color.replace("#", ""))
            )
            setTranslationAndId("elvetro_pickup_from_caps", binding.orderTypeLabel)

            // elvetroUsesStoreName stays true only when no pickup store is selected. With a
            // selection, the store's name is shown instead.
            elvetroUsesStoreName = true
            // With a pickup branch selected, the header shows that branch's name through the
            // presenter's pickup list.
            pickupStoresAdapter?.let { adapter ->
                val position = adapter.selectedPosition
                if (position != -1) {
                    binding.orderTypeLocation.text =
                        (orderPresenter as OrderPresenterImpl).getStore(position, false).attributes.name
                    elvetroUsesStoreName = false
                }
            }
            binding.elvetroContainer.visibility = View.GONE
            binding.elvetroLayout.visibility = View.VISIBLE
        } else {
            // Without a car, the header label goes back to pickup and both elvetro views are
            // hidden.
            setTranslationAndId("pickup_from_caps", binding.orderTypeLabel)
            binding.elvetroContainer.visibility = View.GONE
            binding.elvetroLayout.visibility = View.GONE
        }
    }

    /**
     * With more than one type it rebuilds the tab row; with one type it only sets that type's
     * flag; with none it changes no flags. The row is hidden in both of the last two cases.
     */
    override fun showOrderTypes(orderTypes: Set<OrderType>) {
        if (orderTypes.size > 1) {
            orderTypesHidden = false
            binding.typesContainer.visibility = View.VISIBLE
            binding.typesContainer.removeAllViews()

            // The side padding narrows as the tab count grows: 2 tabs get 90dp, 3 tabs 32dp, and
            // any other count 16dp. The top is always 16dp and the bottom 22dp.
            val padding = when (orderTypes.size) {
                2 -> 90
                3 -> 32
                else -> -1
            }

            activity?.let {
                if (padding == -1) {
                    binding.typesContainer.setPadding(dpToPx(16, it), dpToPx(16, it), dpToPx(16, it), dpToPx(22, it))
                } else {
                    binding.typesContainer.setPadding(dpToPx(padding, it), dpToPx(16, it), dpToPx(padding, it), dpToPx(22, it))
                }
            }

            // Add a tab for every order type
            orderTypes.map { orderType ->
                try {
                    activity?.let {
                        val orderTypeView = LayoutInflater.from(it).inflate(R.layout.item_order_type, binding.typesContainer, false)
                        val cardContainer = orderTypeView.findViewById<ConstraintLayout>(R.id.container)
                        // The tag holds the order type; setOrderType compares it when choosing
                        // which tab to light up.
                        cardContainer.tag = orderType
                        cardContainer.setOnClickListener { setOrderType(orderType) }
                        val icon = orderTypeView.findViewById<AppCompatImageView>(org.koin.android.R.id.icon)
                        val label = orderTypeView.findViewById<TextView>(R.id.label)
                        // Icon widths differ per type while the height stays 23dp, and types
                        // without their own size get a 23dp square.
                        icon.layoutParams = when (orderType) {
                            OrderType.DELIVERY -> LinearLayout.LayoutParams(
                                dpToPx(31, it), dpToPx(23, it)
                            )
                            OrderType.ELVETRO -> LinearLayout.LayoutParams(
                                dpToPx(26, it), dpToPx(23, it)
                            )
                            OrderType.DINE_IN -> LinearLayout.LayoutParams(
                                dpToPx(33, it), dpToPx(23, it)
                            )
                            else -> LinearLayout.LayoutParams(dpToPx(23, it), dpToPx(23, it))
                        }.apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        // Labelling a tab also marks its type as offered.
                        when (orderType) {
                            OrderType.DELIVERY -> {
                                icon.setImageResource(R.drawable.ic_order_type_delivery)
                                label.text = SoloSdk.getInstance().getTranslation("delivery")
                                deliveryAvailable = true
                            }
                            OrderType.ELVETRO -> {
                                icon.setImageResource(R.drawable.ic_order_type_elvetro)
                                label.text = SoloSdk.getInstance().getTranslation("elvetro_pickup_caps", "ELVETRO")
                                elvetroAvailable = true
                            }
                            OrderType.PICKUP -> {
                                icon.setImageResource(R.drawable.ic_order_type_pickup)
                                label.text = SoloSdk.getInstance().getTranslation("pickup")
                                pickupAvailable = true
                            }
                            OrderType.DINE_IN -> {
                                icon.setImageResource(R.drawable.ic_order_type_dinein)
                                label.text = SoloSdk.getInstance().getTranslation("dine_in_tab_label", "Dine In")
                                dineInAvailable = true
                            }

                            else -> {}
                        }

                        // Every tab starts unselected (white); setOrderType then colours the
                        // chosen one.
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
                        label.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.typesContainer.addView(orderTypeView)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            // The set is at most one element here, so the loop only flags that single type.
            if (orderTypes.size == 1) {
                for (orderType in orderTypes) {
                    when (orderType) {
                        OrderType.DELIVERY -> deliveryAvailable = true
                        OrderType.ELVETRO -> elvetroAvailable = true
                        OrderType.PICKUP -> pickupAvailable = true
                        OrderType.DINE_IN -> dineInAvailable = true
                        else -> {}
                    }
                }
            }
            orderTypesHidden = true
            binding.typesContainer.visibility = View.GONE
        }
        (activity as? BaseActivity)?.let { it.hideLoadingIndicator() }
    }

    override fun showOrderStatuses(orderStatuses: ArrayList<OrderStatus>) {
    }

    override fun showOrderStatus(orderStatus: OrderStatus) {
    }

    override fun showRatings(
        orderStatus: OrderStatus,
        ratings: ArrayList<*>
    ) {
    }

    /**
     * Re-reads the config, rebuilds the tabs without elvetro, adjusts the address placeholder and
     * reapplies the stored order type. Any failure is only logged.
     */
    override fun update() {
        try {
            elvetroAvailable = SoloSdk.getInstance().config.attributes.orderTypes.contains(OrderType.ELVETRO)
            (orderPresenter as OrderPresenterImpl).view.showOrderTypes(
                SoloSdk.getInstance().config.attributes.orderTypes.toSet().minus(OrderType.ELVETRO)
            )
            // A logged-in user sees the placeholder exactly when the presenter has 0 addresses. A
            // guest with a stored address string has it hidden.
            if (UserSession.getInstance().isLoggedIn()) {
                binding.emptyAddresses.visibility =
                    if ((orderPresenter as OrderPresenterImpl).getAddressCount() > 0) View.GONE else View.VISIBLE
                binding.orderTypeContainer.visibility =
                    if ((orderPresenter as OrderPresenterImpl).getAddressCount() > 0) View.VISIBLE else View.GONE
            } else if (SoloSdk.getInstance().orderDeliveryAddress != null) {
                binding.emptyAddresses.visibility = View.GONE
            }
            setOrderType(SoloSdk.getInstance().orderType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPromptDialog(
        message: String,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener
    ) {
        // Titled with an empty string and translated yes/no buttons. The activity is cast without
        // a check, so a host that is not a BaseActivity throws.
        activity?.let { activity ->
            (activity as BaseActivity).showAlertDialog(
                "",
                message,
                SoloSdk.getInstance().getTranslation("yes_caps"),
                positiveClickListener,
                SoloSdk.getInstance().getTranslation("no_caps"),
                negativeClickListener
            )
        }
    }

    /** Hands the checkout flag and whether the branch is unchanged back to the previous screen, then leaves. */
    fun sendCheckoutResult() {
        // A missing store id becomes "", so it equals args.storeId only when that argument is
        // empty too.
        val storeId = SoloSdk.getStoreId() ?: ""
        // Example: args.storeId "12" and a stored id "12" give true; any other pair gives false.
        val isSameBranch = args.storeId == storeId
        setNavigationResult(
            bundleOf(
                "checkout" to args.fromOrderType,
                "is_same_branch" to isSameBranch
            ),
            this
        )
        // Leaves right after posting the result for the previous screen.
        findNavController().navigateUp()
    }

    /**
     * A static entry point to sendCheckoutResult for Java callers.
     */
    companion object {
        @JvmStatic
        fun sendCheckoutResult(fragment: OrderTypeFragment) = fragment.sendCheckoutResult()
    }

    /**
     * Two modes. With showGoogleMaps and an index that is already selected, it opens driving
     * directions and returns. Otherwise it selects the index, scrolls to it and restyles the
     * markers.
     */
    fun highlightStore(
        index: Int,
        showGoogleMaps: Boolean
    ) {
        val currentActivity = activity ?: return
        // The selected index is checked in the adapter of the current mode. showGoogleMaps with an
        // unselected index falls through to plain selection.
        if (showGoogleMaps && ((!isPickup && dineInStoresAdapter?.selectedPosition == index) || (isPickup && pickupStoresAdapter?.selectedPosition == index))) {
            // Open directions to the store in Google Maps
            val store = (orderPresenter as OrderPresenterImpl).getStore(index, !isPickup)
            if (store != null) {
                // The URL goes to the maps "dir" path with api=1, driving mode and the store's
                // lat,lng as the destination.
                val builder = Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                val lat = store.attributes.lat
                val lng = store.attributes.lng
                val uri = builder.appendQueryParameter("destination", "$lat,$lng")
                // The current stored coordinates are added as the origin only when a location is
                // available; without one, the origin is left to the maps app.
                if (isLocationAvailable()) {
                    uri.appendQueryParameter(
                        "origin",
                        "${SoloSdk.getInstance().currentLatitude},${SoloSdk.getInstance().currentLongitude}"
                    )
                }

                startActivity(
                    Intent(
                        "android.intent.action.VIEW", uri.build()
                    )
                )
            }
            return
        }

        // Selects the index in the current mode's adapter before restyling.
        if (!isPickup) {
            dineInStoresAdapter?.setSelectedPosition(index)
        } else {
            pickupStoresAdapter?.setSelectedPosition(index)
        }
        scrollToItem(binding.storesRecyclerView, index)
        val markers = storeMarkers
        // Example: markers titled "0", "1", "2" and index 1 give marker 1 the store callout at
        // full opacity, while the other two are dimmed to 0.5.
        for (markerIndex in 0 until markers.size) {
            val marker = markers[markerIndex]
            if (marker?.getTitle() != null && marker.getTitle() == index.toString()) {
                try {
                    var store: Store? = null
                    val title = marker.getTitle()
                    if (title != null) {
                        store = (orderPresenter as OrderPresenterImpl).getStore(title.toInt(), !isPickup)
                    }
                    if (store != null) {
                        val inflater =
                            currentActivity.getSystemService("layout_inflater") as LayoutInflater
                        // The callout is inflated without a parent, turned into a bitmap and set
                        // as the marker icon.
                        val view: View = inflater.inflate(R.layout.marker_store, null)
                        val open = view.findViewById<MaterialButton>(R.id.open)
                        open.text =
                            SoloSdk.getInstance().getTranslation("open_in_google_maps", "Open in Google Maps")
                        // Tapping "open" calls back with showGoogleMaps set; the index is selected
                        // by then, so directions open.
                        open.setOnClickListener {
                            if (store != null) {
                                highlightStore(index, true)
                            }
                        }

                        marker.setIcon(e_2.t(createBitmapFromView(currentActivity, view)))
                        marker.setAlpha(1.0f)
                        marker.setTitle(markerIndex.toString())
                        googleMap?.setLocationSource(
                            ParcelWriter.createZoomUpdate(
                                marker.getPosition(),
                                11.0f
                            )
                        )
                    }

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            } else {
                // Every non-matching marker gets the unselected icon at half opacity, and its
                // title is reset to its list position.
                marker?.setIcon(
                    bitmapDescriptorFromResource(
                        R.drawable.marker_store_unselected,
                        currentActivity
                    )
                )
                marker?.setAlpha(0.5f)
                marker?.setTitle(markerIndex.toString())
            }
        }
    }

}
