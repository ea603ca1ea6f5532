/*
 * Fragment that shows a list of upsell menu items with a running total and one button that either
 * skips or confirms the upsells. onCreate builds the presenter and reads the navigation arguments.
 * onCreateView inflates the layout, checks each required child and builds the binding.
 * onViewCreated then routes setup through the presenter's view. After that it either requests
 * upsell items from the menu API or shows the items the presenter already holds. The presenter and
 * binding are assigned before any later method uses them. The placeOrder button is the single
 * exit: both an empty list and skipUpsells act by clicking it.
 */
package com.ixravel.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.favorites.UpsellAdapter
import com.ixravel.solosdk.api.models.objects.MenuItem

import app.api.ApiClient
import app.api2.MenuApi
import app.dispatch.ApiEnvironment
import app.ui.ActionClickListener
import databinding.UpsellBinding

import androidx.navigation.fragment.NavHostFragment

import session.SessionHolder

import java.util.Locale

import formatting.PriceFormatter

import base.BaseFragment

import presentation.OpenItemArgs
import contract.UpsellArgs
import contract.UpsellCallback
import contract.UpsellPresenterContract
import contract.UpsellView

import preferences.AppPreferences

import views.ViewFinder as ViewBindingUtils

class UpsellFragment : BaseFragment(), UpsellView {

    // View binding
    private lateinit var binding: UpsellBinding

    /**
     * Filled from the navigation arguments only when they report hasArgs, otherwise left null.
     */
    private var menuItemId: String? = null
    private var sourceName: String? = null
    private var hasArgs: Boolean = false
    /**
     * Copied from the presenter's skipping flag in showUpsells and forced true by skipUpsells; it
     * decides the button label.
     */
    var isFirstLoad: Boolean = true

    /**
     * Assigned in onCreate and replaceable through setPresenter; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upsellPresenter: UpsellPresenterContract

    val argsLazy: NavArgsLazy<UpsellArgs> = navArgs()


    override fun logEvent(eventName: String, params: HashMap<*, *>, category: String, value: Double) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which casts this presenter to UpsellPresenter and reads
        // its view and currentUpsells.
        upsellPresenter = UpsellPresenter(this)
        // Reading argsLazy.value builds UpsellArgs from the fragment arguments, so this fragment
        // must be opened with arguments set.
        hasArgs = argsLazy.value.hasArgs

        if(hasArgs) {
            menuItemId = argsLazy.value.menuItemId
            sourceName = argsLazy.value.sourceName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_upsell, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.center
        if (ViewBindingUtils.findChildViewById(R.id.center, v) as Guideline? != null) {
            missingId = R.id.footer
            if (ViewBindingUtils.findChildViewById(R.id.footer, v) as CardView? != null) {
                // The root must be a ConstraintLayout; any other root type fails this cast.
                val topRoot: ConstraintLayout = v as ConstraintLayout
                missingId = R.id.place_order
                val placeOrder = ViewBindingUtils.findChildViewById(R.id.place_order, v) as MaterialButton?
                if (placeOrder != null) {
                    missingId = R.id.total_label
                    val totalLabel = ViewBindingUtils.findChildViewById(R.id.total_label, v) as AppCompatTextView?
                    if (totalLabel != null) {
                        missingId = R.id.total_price
                        val totalPrice = ViewBindingUtils.findChildViewById(R.id.total_price, v) as AppCompatTextView?
                        if (totalPrice != null) {
                            missingId = R.id.total_vat_label
                            val totalVatLabel = ViewBindingUtils.findChildViewById(R.id.total_vat_label, v) as AppCompatTextView?
                            if (totalVatLabel != null) {
                                missingId = R.id.upsell_list
                                val upsellList = ViewBindingUtils.findChildViewById(R.id.upsell_list, v) as RecyclerView?
                                if (upsellList != null) {
                                    missingId = R.id.upsell_sub_title
                                    val upsellSubTitle = ViewBindingUtils.findChildViewById(R.id.upsell_sub_title, v) as AppCompatTextView?
                                    if (upsellSubTitle != null) {
                                        missingId = R.id.upsell_title
                                        val upsellTitle = ViewBindingUtils.findChildViewById(R.id.upsell_title, v) as AppCompatTextView?
                                        if (upsellTitle != null) {
                                            // The binding holds the root and the seven views found
                                            // above; center and footer are only checked for
                                            // presence.
                                            binding = UpsellBinding(topRoot,
                                                placeOrder,
                                                totalLabel,
                                                totalPrice,
                                                totalVatLabel,
                                                upsellList,
                                                upsellSubTitle,
                                                upsellTitle
                                            )

                                            return topRoot
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, the footer is missing, missingId is still R.id.footer and the message
        // carries that id's resource name.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The show-upsells preference is turned off whenever this view is created, before any
        // items load.
        AppPreferences.getInstance().setShowUpsells(false)
        val presenterView = (upsellPresenter as UpsellPresenter).view
        presenterView.setupViews()
        presenterView.setupFonts()
        presenterView.setupTranslations()

        // With no held items, a network fetch is started; otherwise the held items are shown again
        // without a request.
        if((upsellPresenter as UpsellPresenter).currentUpsells.size == 0) {
            // A failure while showing the loading dialog is printed and ignored, including an
            // activity that is not a BaseActivity, so the request still goes out.
            try{
                (activity as BaseActivity?)?.showLoadingDialog()
            } catch(e:Exception) { e.printStackTrace() }

            val storeId = UpsellPresenter.menuId()
            val apiClient = ApiClient.getSharedInstance()
            // The response is handed to UpsellCallback together with the presenter, not to this
            // fragment directly.
            apiClient.handle((apiClient.service as MenuApi).getUpsellItems(ApiEnvironment.instance.headers, storeId), UpsellCallback(upsellPresenter as UpsellPresenter, 0))
        } else {
            showUpsells((upsellPresenter as UpsellPresenter).currentUpsells)

            // Total is the sum of each item's price for the current order type times its quantity,
            // e.g. 3.5×2 plus 1.0×1 gives 8.0.
            var upsellTotal = 0.0
            (upsellPresenter as UpsellPresenter).currentUpsells.forEach {
                upsellTotal += it.attributes.getPrice(AppPreferences.getInstance().orderType) * it.attributes.quantity
            }

            (upsellPresenter as UpsellPresenter).view.showTotal(upsellTotal)
        }
    }

    override fun setPresenter(presenter: Any?) {
        upsellPresenter = presenter as UpsellPresenterContract
    }

    override fun setupViews() {
        activity?.let {
            // Listener and layout manager are set only while the activity is alive and the
            // fragment is added and has its view.
            if (!it.isFinishing
                && !it.isDestroyed
                && isAdded && view != null) {
                // The comparison ignores case, so "Inclusive" shows the VAT label and "exclusive"
                // hides it.
                if(AppPreferences.getInstance().getSettings().vatType.equals("inclusive", true))
                    binding.totalVatLabel.visibility = View.VISIBLE
                else
                    binding.totalVatLabel.visibility = View.GONE

                // This listener is what the later performClick calls in showUpsells and
                // skipUpsells fire.
                val onClickListener = ActionClickListener(15, this@UpsellFragment, it)
                binding.placeOrder.setOnClickListener(onClickListener)

                val layoutManager = LinearLayoutManager(it)
                // Only the layout manager is set here; the adapter is attached in showUpsells once
                // items arrive.
                binding.upsellList.layoutManager = layoutManager
            }
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        // Each label is read from AppPreferences translations by key, and three of them are
        // upper-cased with the default locale.
        binding?.totalLabel?.text = AppPreferences.getInstance().getTranslation("total_label", "Total:")
        binding?.totalVatLabel?.text = AppPreferences.getInstance().getTranslation("total_inclusive_vat", "(Total is inclusive of VAT)")
        binding?.placeOrder?.text = AppPreferences.getInstance().getTranslation("skip_this", "SKIP THIS").uppercase(Locale.getDefault())
        binding?.upsellTitle?.text = AppPreferences.getInstance().getTranslation("would_you_like_to_add_these", "Would you like to add these?").uppercase(Locale.getDefault())
        binding?.upsellSubTitle?.text = AppPreferences.getInstance().getTranslation("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart", "Tap on a menu item if you want to add it to your cart").uppercase(Locale.getDefault())
    }

    override fun showUpsells(upsells: ArrayList<MenuItem>) {
        isFirstLoad = (upsellPresenter as UpsellPresenter).skipping

        // A true skipping flag labels the button "SKIP THIS"; false labels it "ADD AND CONTINUE".
        binding?.placeOrder?.text = if(isFirstLoad)
            AppPreferences.getInstance().getTranslation("skip_this", "SKIP THIS").uppercase(Locale.getDefault())
        else
            AppPreferences.getInstance().getTranslation("add_and_continue", "ADD AND CONTINUE").uppercase(Locale.getDefault())
        dismissDialogs()
        // An empty result clicks placeOrder at once, running the same listener as a user tap, so
        // no empty list is shown.
        if(upsells.size > 0) {
            // The adapter gets the presenter rather than the upsells argument.
            binding?.upsellList?.adapter = UpsellAdapter(upsellPresenter, 2)
        } else {
            binding?.placeOrder?.performClick()
        }
    }

    override fun onUpsellsLoaded() {
    }

    override fun logAddToCartEvent() {
        // Logs only when a bundle is waiting in SessionHolder; requireActivity throws if the
        // fragment is detached.
        if(SessionHolder.addToCartBundle != null) {
            val mFirebaseAnalytics : FirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            mFirebaseAnalytics.logEvent("add_to_cart_event",
                SessionHolder.addToCartBundle)
        }
    }

    override fun onUpsellSelected(item: MenuItem) {
        // The item's categoryId is passed as a string along with its id.
        NavHostFragment.findNavController(this).navigate(OpenItemArgs(-1, item.attributes.categoryId.toString(), item.id, false, false))
    }

    override fun skipUpsells() {
        // Forcing the flag to true before the click matches the state showUpsells sets when the
        // presenter is skipping.
        isFirstLoad = true
        binding?.placeOrder?.performClick()
    }

    override fun showTotal(total: Double) {
        // The raw total from onViewCreated or the presenter is formatted by PriceFormatter before
        // display.
        binding?.totalPrice?.text = PriceFormatter.format(total)
    }

}
