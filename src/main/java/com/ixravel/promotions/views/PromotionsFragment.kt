/*
 * Shows the campaigns the current cart qualifies for. onCreate makes the presenter, onCreateView
 * binds the layout's views, and onViewCreated works out the cart subtotal, fee and total from
 * stored preferences, builds a JSON order body and posts it to the eligible-campaigns endpoint,
 * with the presenter as the response handler. showCampaigns takes the result, hides the loading
 * views and fills the adapter, whose tap callback openCart moves to the cart screen. The campaigns
 * list is a fragment field shared with the adapter, so it outlives a rebuilt view.
 */
package com.ixravel.promotions.views

import adapter.PromotionsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import base.BaseFragment
import views.ViewFinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorenzo.android.R
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import contract.PromotionsPresenter
import contract.PromotionsPresenterContract
import contract.PromotionsView
import directions.OpenCartDirections
import app.data2.FacilityStore
import app.dispatch.ApiEnvironment
import java.util.ArrayList
import java.util.Locale
import app.ui.binding.PromotionsBinding
import androidx.navigation.fragment.NavHostFragment
import preferences.AppPreferences
import storage.CustomerSession
import pricing.ModifierPricing
import analytics.AnalyticsLogger
import services.PromotionsService

class PromotionsFragment : BaseFragment(), PromotionsView {
    private var presenter: PromotionsPresenterContract? = null
    private lateinit var binding: PromotionsBinding

    /**
     * Built on first access, which is in onViewCreated; the adapter calls openCart with whether a
     * campaign was applied.
     */
    private val adapter by lazy { PromotionsAdapter(this, ::openCart) }
    /**
     * A fragment field, not part of the view, so campaigns already received decide at 92 whether
     * the loading state is shown again when the view is recreated.
     */
    private val campaigns = ArrayList<Campaign>()

    companion object {
        // Used only at 228, where a free-delivery threshold equal to 0.0 counts as not set.
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Checks each required child in a fixed order and fails on the first one that is missing, so a
     * partly broken layout throws instead of leaving a half-filled binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.blocker
        val blocker = ViewFinder.findChildViewById(R.id.blocker, view)
        if (blocker != null) {
            missingId = R.id.empty_layout
            val emptyLayout = ViewFinder.findChildViewById(R.id.empty_layout, view) as LinearLayout?
            if (emptyLayout != null) {
                missingId = R.id.empty_text
                val emptyText = ViewFinder.findChildViewById(R.id.empty_text, view) as AppCompatTextView?
                if (emptyText != null) {
                    missingId = R.id.empty_text_desc
                    val emptyTextDesc = ViewFinder.findChildViewById(R.id.empty_text_desc, view) as AppCompatTextView?
                    if (emptyTextDesc != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException before the binding is built.
                        val root = view as ConstraintLayout
                        missingId = R.id.promotion_shimmer
                        val promotionShimmer = ViewFinder.findChildViewById(R.id.promotion_shimmer, view) as ShimmerFrameLayout?
                        if (promotionShimmer != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                            if (recyclerView != null) {
                                binding = PromotionsBinding(root, blocker, emptyLayout, emptyText, emptyTextDesc, promotionShimmer, recyclerView)

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the view that failed the lookup, so the message names that view
        // and not the last one found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before any data arrives; it stays empty until showCampaigns
        // fills it.
        binding.recyclerView.adapter = adapter
        (presenter as PromotionsPresenter?)?.view?.setupTranslations()


        // The blocker and shimmer stay visible until showCampaigns hides them, so they also cover
        // the time the request is in flight.
        if (campaigns.isEmpty()) {
            binding.blocker.visibility = View.VISIBLE
            binding.promotionShimmer.visibility = View.VISIBLE
        }

        // If the presenter is null or some other PromotionsPresenterContract, nothing is requested
        // and the loading views from 92 stay shown.
        val promotionsPresenter = presenter as PromotionsPresenter? ?: return

        var isDelivery = false
        var isPickup = false

        // DELIVERY counts as delivery only if an address or a location is stored; otherwise the
        // fee falls through to the branch at 335.
        if (AppPreferences.getInstance().orderType == OrderType.DELIVERY && (AppPreferences.getInstance().deliveryAddress != null || AppPreferences.getInstance().deliveryLocation != null)) {
            isDelivery = true
        }
        // && binds tighter than ||, so the store check applies to ELVETRO alone. PICKUP and
        // DINE_IN count as pickup even without a store.
        if (AppPreferences.getInstance().orderType == OrderType.PICKUP || AppPreferences.getInstance().orderType == OrderType.DINE_IN || AppPreferences.getInstance().orderType == OrderType.ELVETRO && AppPreferences.getInstance().store != null) {
            isPickup = true
        }

        val localCustomer = CustomerSession.getInstance().customer
        val localConcept = AppPreferences.getInstance().concept
        val localBranch = AppPreferences.getInstance().store
        val selectedCart = AppPreferences.getInstance().cartItems

        // The presenter gets the same list this loop reads, and the payload at 357 walks
        // presenter.cart, so totals and items describe one cart.
        promotionsPresenter.cart = selectedCart

        var itemQuantityPrice: Double
        var total = 0.0
        // Each line's unit price is built up and then multiplied by its quantity. Example: a
        // non-promo item with a size at 4.00, a drink at 1.50 and quantity 2 adds (0 + 4.00 +
        // 1.50) × 2 = 11.00 to total.
        for (item in selectedCart) {
            itemQuantityPrice = item.getPrice(if (AppPreferences.getInstance().store != null) AppPreferences.getInstance().store.id else null)

            // index of the selected size, also used to pick the combo
            var selectedSizeIndex = 0
            if (item.sizes.modifierItems.size > 0) {
                // For a sized non-promo item the base price is dropped and the selected size's
                // price replaces it; a promo item keeps its base and adds the size price on top.
                if (!item.isPromo) {
                    itemQuantityPrice = 0.0
                }
                val sizes = item.sizes.modifierItems.iterator()
                var index = 0
                while (sizes.hasNext()) {
                    val size = sizes.next() as ModifierItem
                    // Only the first selected size counts; its position picks the combo entry read
                    // at 189.
                    if (size.attributes.isSelected) {
                        itemQuantityPrice += size.attributes.price
                        selectedSizeIndex = index
                        break
                    }
                    index++
                }
            }

            // As with sizes, only the first selected drink adds its price; the fries loop below
            // does the same.
            for (modifierItem in item.drinks.modifierItems) {
                if (modifierItem.attributes.isSelected) {
                    itemQuantityPrice += modifierItem.attributes.price
                    break
                }
            }

            for (modifierItem in item.fries.modifierItems) {
                if (modifierItem.attributes.isSelected) {
                    itemQuantityPrice += modifierItem.attributes.price
                    break
                }
            }

            for (modifierGroup in item.modifierGroups) {

                // Groups whose initial visibility is "hidden" (case ignored) add nothing; the
                // payload loop at 441 skips them by the same test.
                if (modifierGroup.attributes.visibilityConfig != null && modifierGroup.attributes.visibilityConfig.initialValue.equals("hidden", true)) {
                    continue
                }
                var selectedModifierCount = 0
                for (modifierItem in modifierGroup.modifierItems) {
                    if (modifierItem.attributes.isSelected) {
                        // The first freeModifiersCount selections are free. Example: free count 2,
                        // running count 0 and newModifierCount 3 at price 1.00: the count is
                        // capped at 2 and 1 × 1.00 is charged. Once the count reaches the free
                        // count, each later selected item is charged price × quantity at 173.
                        if (modifierGroup.attributes.freeModifiersCount > 0 && selectedModifierCount < modifierGroup.attributes.freeModifiersCount) {
                            val newModifierCount = ModifierPricing.addQuantity(modifierItem, selectedModifierCount)
                            if (newModifierCount < modifierGroup.attributes.freeModifiersCount) {
                                selectedModifierCount = ModifierPricing.addQuantity(modifierItem, selectedModifierCount)
                            } else {
                                selectedModifierCount = modifierGroup.attributes.freeModifiersCount
                                itemQuantityPrice += modifierItem.attributes.price * (newModifierCount - modifierGroup.attributes.freeModifiersCount)
                            }
                        } else {
                            itemQuantityPrice += modifierItem.attributes.price * modifierItem.attributes.quantity
                        }
                    }
                }
            }


            // Every selected ingredient adds its price once; its quantity is not applied here.
            for (ingredient in item.ingredients) {
                if (ingredient.attributes.isSelected) {
                    itemQuantityPrice += ingredient.attributes.price
                }

            }

            // Combo pricing uses the size index from 135. Any exception in this block is printed
            // and swallowed, so the item keeps whatever was added before the throw.
            try {
                if (item.isCombo) {
                    for (comboComponent in item.combo[selectedSizeIndex].components) {
                        for (comboItem in comboComponent.items) {
                            if (comboItem.selected) {
                                // Sandwich-only items skip the combo item's own price but still
                                // pay for its selected modifiers.
                                if (!item.isSandwichOnly) {
                                    itemQuantityPrice += comboItem.price
                                }
                                if (comboItem.modifierGroups.isNotEmpty()) {
                                    comboItem.modifierGroups.forEach {
                                        for (i in 0 until it.modifierItems.size) {
                                            if (it.modifierItems[i].attributes.isSelected) {
                                                itemQuantityPrice += it.modifierItems[i].attributes.price * it.modifierItems[i].attributes.quantity
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


            total += itemQuantityPrice * item.attributes.quantity

        }



        var subTotalPrice = total

        // Starts at the concept's delivery charge. Example: threshold 30.00 and total 32.00 switch
        // to specialDeliveryPrice; a threshold of 0.0 never switches it.
        var deliveryPrice = localConcept.deliveryCharge
        var pickupPrice = 0.0

        try {
            val minimumOrderAmountFreeDelivery = localConcept.minimumOrderAmountFreeDelivery
            if (minimumOrderAmountFreeDelivery != DEFAULT_VALUE.toDouble() && total >= minimumOrderAmountFreeDelivery) {
                deliveryPrice = localConcept.specialDeliveryPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Nothing in this method raises this value, so the discount sent is 0.00 and
        // discountedSubTotal equals the subtotal unless the subtotal is negative.
        var discountApplied = 0.0

        val body = JsonObject()
        // The customer id is sent only for a logged-in session.
        if (CustomerSession.getInstance().isLoggedIn) {
            body.addProperty("customer", localCustomer.id)
        }
        body.addProperty("source", "Android")
        body.addProperty("notes", AppPreferences.getInstance().notes)
        body.addProperty(
            "subtotal",
            String.format(Locale.ENGLISH, "%.2f", subTotalPrice).toDouble()
        )


        val couponCode = AppPreferences.getInstance().couponCode
        if (couponCode != null && couponCode.isNotEmpty()) {
            body.addProperty("coupon-code", couponCode)
        }

        // campaign-id is sent only when both the stored campaign and appliedCampaign are set.
        if (AppPreferences.getInstance().campaign != null && AppPreferences.getInstance().appliedCampaign != null) {
            body.addProperty("campaign-id", AppPreferences.getInstance().campaign.id)
        }

        var discountedSubTotal = subTotalPrice - discountApplied

        if (discountedSubTotal < 0.0) {
            discountedSubTotal = 0.0
            discountApplied = subTotalPrice
        }

        body.addProperty(
            "discount",
            String.format(Locale.ENGLISH, "%.2f", discountApplied).toDouble()
        )

        var deliveryOrPickupPrice = 0.0



        // The when picks the order "type" and location fields. Delivery takes the computed
        // delivery price, and every pickup-style type takes pickupPrice, which is 0.0.
        if (isDelivery || isPickup) {
            when (AppPreferences.getInstance().orderType) {
                OrderType.DELIVERY -> {
                    body.addProperty(
                        "type", "deliver"
                    )

                    val myAddress = AppPreferences.getInstance().deliveryAddress
                    if (myAddress != null) {
                        body.addProperty("address", myAddress.id)
                    }
                    deliveryOrPickupPrice = deliveryPrice
                }

                OrderType.PICKUP -> {
                    // A pickup order is sent as "to-go" when the config also offers DINE_IN, and
                    // as "pickup" otherwise.
                    body.addProperty(
                        "type",
                        if (AppPreferences.getInstance().config.attributes.orderTypes.contains(
                                OrderType.DINE_IN
                            )
                        ) "to-go" else "pickup"
                    )

                    if (localBranch != null) {
                        body.addProperty("location", localBranch.id)
                    }
                    deliveryOrPickupPrice = pickupPrice
                }

                OrderType.DINE_IN -> {
                    body.addProperty("type", "eat-in")

                    if (localBranch != null) {
                        body.addProperty("location", localBranch.id)
                    }
                    deliveryOrPickupPrice = pickupPrice
                }

                else -> {
                    // Any other order type leaves deliveryOrPickupPrice at 0.0 and adds no "type"
                    // field.
                    if (AppPreferences.getInstance().orderType == OrderType.ELVETRO) {

                        if (AppPreferences.getInstance().store != null) {
                            body.addProperty(
                                "location",
                                AppPreferences.getInstance().store.id
                            )
                        }

                        // The "elvetro" type and car ID are sent only when a car is chosen.
                        if (AppPreferences.getInstance().selectedCar != null) {
                            body.addProperty("type", "elvetro")
                            body.addProperty(
                                "car-id",
                                AppPreferences.getInstance().selectedCar.id
                            )
                        }

                        deliveryOrPickupPrice = pickupPrice
                    }
                }
            }
        } else if (!isPickup && !isDelivery) {
            deliveryOrPickupPrice = deliveryPrice
        }

        deliveryOrPickupPrice += 0.00

        // Example: subtotal 20.00 plus delivery 3.50 gives 23.50, rounded to two places and never
        // sent below 0.
        var totalPrice = discountedSubTotal + deliveryOrPickupPrice
        totalPrice = String.format(
            Locale.ENGLISH, "%.2f", totalPrice
        ).toDouble()

        if (totalPrice < 0.0) {
            totalPrice = 0.0
        }

        body.addProperty("total", totalPrice)

        val jsonArray = JsonArray()

        var price: Double

        // The item "price" below is only getPrice for this store id; sizes, drinks, fries and
        // modifiers are listed apart in "modifiers" with their own prices.
        val which = AppPreferences.getStoreId()
        promotionsPresenter.cart.forEach {
            val cartObj = JsonObject()
            val modifiers = JsonArray()
            val ingredients = JsonArray()
            cartObj.addProperty("id", it.id)

            price = it.getPrice(which)

            cartObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", price).toDouble())
            cartObj.addProperty("quantity", it.attributes.quantity)
            cartObj.addProperty("is-reorder", it.attributes.isReorder)
            cartObj.addProperty("is-promotion", it.isPromo)
            cartObj.addProperty("notes", it.attributes.notes)
            // This will contain Drinks, Sides, Modifier Groups
            for (sides in it.sizes.modifierItems) {
                // Unlike the total loop, every selected size is sent, not just the first. Promo
                // items send a price of 0, which goes out as an integer because the field is typed
                // Number.
                if (sides.attributes.isSelected) {
                    val sidesObj = JsonObject()
                    sidesObj.addProperty("id", sides.id)

                    var sidesPrice: Number = 0

                    if (!it.isPromo) {
                        sidesPrice = ModifierPricing.priceOf(sides).toDouble()
                        sidesPrice = String.format(Locale.ENGLISH, "%.2f", sidesPrice.toDouble()).toDouble()
                    }

                    sidesObj.addProperty(
                        "price",
                        sidesPrice
                    )

                    sidesObj.addProperty("quantity", sides.attributes.quantity)
                    modifiers.add(sidesObj)
                }
            }

            // This will contain Drinks, Sides, Modifier Groups
            for (drinks in it.drinks.modifierItems) {
                if (drinks.attributes.isSelected) {
                    val drinksObj = JsonObject()
                    drinksObj.addProperty("id", drinks.id)

                    var drinkPrice: Number = 0

                    if (!it.isPromo) {
                        drinkPrice = ModifierPricing.priceOf(drinks).toDouble()
                        drinkPrice = String.format(Locale.ENGLISH, "%.2f", drinkPrice.toDouble()).toDouble()
                    }


                    drinksObj.addProperty(
                        "price",
                        drinkPrice
                    )

                    drinksObj.addProperty("quantity", drinks.attributes.quantity)
                    modifiers.add(drinksObj)
                }
            }

            // This will contain Drinks, Sides, Modifier Groups
            for (fries in it.fries.modifierItems) {
                if (fries.attributes.isSelected) {
                    val friesObj = JsonObject()
                    friesObj.addProperty("id", fries.id)

                    var friesPrice: Number = 0
                    if (!it.isPromo) {
                        friesPrice = ModifierPricing.priceOf(fries).toDouble()
                        friesPrice = String.format(Locale.ENGLISH, "%.2f", friesPrice.toDouble()).toDouble()
                    }

                    friesObj.addProperty(
                        "price",
                        friesPrice
                    )

                    friesObj.addProperty("quantity", fries.attributes.quantity)
                    modifiers.add(friesObj)
                }
            }

            // This will contain Modifiers
            for (modifierGroup in it.modifierGroups) {
                // Hidden groups are left out of the payload by the same test as at 158.
                if (modifierGroup.attributes.visibilityConfig != null && modifierGroup.attributes.visibilityConfig.initialValue.equals("hidden", true)) {
                    continue
                }
                for (modifier in modifierGroup.modifierItems) {
                    if (modifier.attributes.isSelected) {
                        val modifierObj = JsonObject()
                        modifierObj.addProperty("id", modifier.id)
                        var modifierPrice: Number = 0
                        if (!it.isPromo) {
                            modifierPrice = ModifierPricing.priceOf(modifier).toDouble()
                            modifierPrice = String.format(Locale.ENGLISH, "%.2f", modifierPrice.toDouble()).toDouble()
                        }

                        modifierObj.addProperty(
                            "price",
                            modifierPrice
                        )
                        modifierObj.addProperty(
                            "quantity",
                            modifier.attributes.quantity
                        )
                        modifiers.add(modifierObj)
                    }
                }
            }


            // This will contain individual modifier item outside any MG
            for (modifier in it.modifierItems) {
                val modifierObj = JsonObject()
                modifierObj.addProperty("id", modifier.id)
                var modifierPrice: Number = 0
                if (!it.isPromo) {
                    modifierPrice = ModifierPricing.priceOf(modifier).toDouble()
                    modifierPrice = String.format(Locale.ENGLISH, "%.2f", modifierPrice.toDouble()).toDouble()
                }

                modifierObj.addProperty(
                    "price",
                    modifierPrice
                )
                modifierObj.addProperty(
                    "quantity",
                    modifier.attributes.quantity
                )
                modifiers.add(modifierObj)
            }



            // INGREDIENTS
            for (ingredient in it.ingredients) {

                // Only ingredients whose isSelected is false go into "ingredients", priced from
                // the attribute directly and not through ModifierPricing.
                if (ingredient.attributes.isSelected == false) {
                    val ingredientObj = JsonObject()
                    ingredientObj.addProperty("id", ingredient.id)

                    var ingredientPrice: Number = 0
                    if (!it.isPromo) {
                        ingredientPrice = ingredient.attributes.price
                        ingredientPrice = String.format(Locale.ENGLISH, "%.2f", ingredientPrice.toDouble()).toDouble()
                    }

                    ingredientObj.addProperty(
                        "price",
                        ingredientPrice
                    )
                    ingredientObj.addProperty(
                        "quantity",
                        ingredient.attributes.quantity
                    )
                    ingredients.add(ingredientObj)
                }

            }
            cartObj.add("ingredients", ingredients)
            cartObj.add("modifiers", modifiers)


            jsonArray.add(cartObj)
        }


        body.add("items", jsonArray)


        val apiClient = ApiClient.getSharedInstance()
        // The !! throws if FacilityStore has no instance. The request carries the environment's
        // headers and the body built above.
        val call = (FacilityStore.instance!!.createService(PromotionsService::class.java) as PromotionsService).getEligibleCampaigns(ApiEnvironment.instance.getHeaders(), body)
        // The call is stored on the shared client before handle runs, and the presenter receives
        // the response.
        apiClient.pendingCall = call
        apiClient.handle(call, promotionsPresenter)


    }

    override fun setupFonts() {
        throw NullPointerException()
    }

    override fun setupTranslations() {

        // Each text has an English fallback used when no translation is stored for the key.
        binding.emptyText.text = AppPreferences.getInstance().getTranslation("no_promos_available", "No Promos Available")
        binding.emptyTextDesc.text = AppPreferences.getInstance().getTranslation("no_promos_available_desc", "Sorry, there is no promo available right now, try checking next time")
    }

    override fun setupViews() {
        throw NullPointerException()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView and onViewCreated, so the presenter exists by the time
        // the request is built.
        presenter = PromotionsPresenter(this)
    }

    override fun setPresenter(presenter: Any?) {
        // A presenter that is not a PromotionsPresenter is kept here, but onViewCreated then
        // returns without sending a request.
        this.presenter = presenter as PromotionsPresenterContract?
    }


    /**
     * Called by the adapter. It logs the cart view event, then navigates with false as the first
     * argument and the campaign flag as the second.
     */
    private fun openCart(campaignApplied: Boolean) {
        AnalyticsLogger.logEvent("view_cart")
        val navController = NavHostFragment.findNavController(this)

        val action = OpenCartDirections(false, campaignApplied)
        navController.navigate(action)
    }

    /**
     * Hides the loading views in every case. The list is copied into the field, so later changes
     * to the caller's list do not reach the adapter. An empty result shows the empty layout, and
     * the adapter gets a fresh array and a full refresh.
     */
    override fun showCampaigns(campaigns: ArrayList<Campaign>) {
        binding.blocker.visibility = View.GONE
        binding.promotionShimmer.visibility = View.GONE

        this.campaigns.clear()
        this.campaigns.addAll(campaigns)

        binding.emptyLayout.visibility = if (this.campaigns.isEmpty()) View.VISIBLE else View.GONE
        adapter.campaigns = this.campaigns.toTypedArray()
        adapter.notifyDataSetChanged()
    }
}
