/*
 * Shows the user's favorite menu items in a list with a search field that filters them, acting as
 * the view that a presenter drives. onCreate builds the presenter around this fragment and
 * onCreateView inflates the binding. onViewCreated then sets up views and text, logs a screen
 * event, shows a loading overlay and asks the presenter for page 1. The presenter calls back into
 * showFavorites, updateEmptyState, showError and the other view methods, which toggle the list,
 * the empty texts and the placeholder image and refresh the adapter. Most calls into the host
 * activity cast it to BaseActivity and are skipped while the fragment is detached.
 */
package com.ixravel.favorites

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import session.SessionHolder
import butterknife.OnClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import base.BaseFragment
import databinding.FragmentFavoritesBinding
import androidx.navigation.fragment.NavHostFragment
import presentation.FavoritesPresenter
import presentation.FavoritesPresenterImpl
import presentation.FavoritesView
import presentation.OpenItemArgs
import preferences.AppPreferences
import storage.CustomerSession
import translations.TextTranslations
import utils.AppUtils

class FavoritesFragment : BaseFragment(), FavoritesView {
    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFavoritesBinding
    /**
     * Assigned in onCreate, which runs before onViewCreated, and setPresenter can replace it. The
     * many casts to FavoritesPresenterImpl throw ClassCastException if another implementation is
     * set.
     */
    lateinit var favoritesPresenter: FavoritesPresenter
    /**
     * Created in setupViews; showFavorites and updateEmptyState use !! on it, so they must not run
     * before setupViews.
     */
    var adapter: OrdersAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (favoritesPresenter as FavoritesPresenterImpl).view.apply {
            setupViews()
            setupFonts()
            setupTranslations()
        }
        // The only event attribute is the current customer's id; the empty label and 0.0 value are
        // passed on to the activity unchanged.
        val attributes = hashMapOf<String, String>()
        attributes["User ID"] = CustomerSession.getInstance().customer.id
        logEvent("MyFavoritesView", attributes, "", 0.0)
        // The blocker and shimmer stay visible until showFavorites hides them, covering the page-1
        // load started below.
        binding.blocker.visibility = View.VISIBLE
        binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
        (favoritesPresenter as FavoritesPresenterImpl).loadFavorites(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this fragment as its view and exists before onViewCreated uses
        // it.
        favoritesPresenter = FavoritesPresenterImpl(this)
    }

    override fun setupTranslations() {
        // This lookup passes no default, unlike the hint below, which supplies English fallback
        // text.
        binding.searchEmptyText.text = AppPreferences.getInstance().getTranslation("no_favorites_available")
        binding.search.hint =
            AppPreferences.getInstance().getTranslation("search_through_your_favorites", "Search through your favorites")
        TextTranslations.setTranslation(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            binding.searchEmptyTextDesc,
        )
    }

    override fun setupFonts() {}

    override fun setupViews() {
        // The list background takes the theme's secondary color from the host activity's theme
        // data. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).apply {
                getThemeData {
                    val secondary = Color.parseColor(it.secondaryColor)

                    binding.recyclerView.setBackgroundColor(secondary)
                }
            }
        }

        if (activity != null && activity is NavigationActivity) {
            (activity as NavigationActivity).apply {
                getThemeData {
                    val secondary = Color.parseColor(it.secondaryColor)

                    binding.recyclerView.setBackgroundColor(secondary)
                }
            }
        }
        // The adapter is given the presenter rather than a list, so later updates here only call
        // notifyDataSetChanged.
        adapter = OrdersAdapter(favoritesPresenter, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each change re-queries with the full current text; for example, typing "pi"
                // calls filterFavorites("pi"). Clearing to length 0 resets lastQuery and reloads
                // page 1 instead.
                val count = p0?.length ?: 0
                if (count > 0) {
                    (favoritesPresenter as FavoritesPresenterImpl).filterFavorites(p0.toString())
                } else {
                    (favoritesPresenter as FavoritesPresenterImpl).lastQuery = ""
                    (favoritesPresenter as FavoritesPresenterImpl).loadFavorites(1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Hides the keyboard on any editor action, assuming the host is a BaseActivity.
        binding.search.setOnEditorActionListener { p0, _, _ ->
            if (p0?.windowToken != null) {
                (activity as BaseActivity).hideKeyboard(p0.windowToken)
            }
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs.
            false
        }
    }

    @OnClick
    fun blocker() {
    }

    override fun showLoadingDialog() {
        if (activity != null) {
            (activity as BaseActivity).showLoadingDialog()
        }
    }

    override fun setPresenter(presenter: FavoritesPresenter) {
        favoritesPresenter = presenter
    }

    override fun showError(error: String) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val baseActivity = fragmentActivity as BaseActivity
            // Posting to the UI thread lets the presenter call this from a background thread; when
            // detached, the error is dropped.
            baseActivity.runOnUiThread {
                baseActivity.showCustomError(
                    this,
                    baseActivity,
                    error)
            }
        }
    }

    override fun showMessage(message: String) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val baseActivity = fragmentActivity as BaseActivity
            baseActivity.runOnUiThread {
                // Same pattern as showError, but the activity is passed before the fragment.
                baseActivity.showMessage(
                    fragmentActivity,
                    this,
                    message)
            }
        }
    }

    /**
     * Used after filtering. An empty result shows the no-match description and image and hides the
     * list; otherwise the presenter is flagged as searching and the list is refreshed and shown.
     */
    override fun updateEmptyState(favorites: ArrayList<MenuItem>) {
        if (favorites.size == 0) {
            binding.searchEmptyTextDesc.visibility = View.VISIBLE
            binding.dummyImage.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            (favoritesPresenter as FavoritesPresenterImpl).isSearching = true
            adapter!!.notifyDataSetChanged()
            binding.searchEmptyTextDesc.visibility = View.GONE
            binding.dummyImage.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Used after a load: closes dialogs, clears the searching flag, removes the loading overlay
     * and refreshes the list.
     */
    override fun showFavorites(favorites: ArrayList<MenuItem>) {
        if (activity != null) {
            (activity as BaseActivity).dismissDialogs()
        }
        (favoritesPresenter as FavoritesPresenterImpl).isSearching = false
        binding.blocker.visibility = View.GONE
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        // The no-match description is always hidden here, so an empty load shows only the
        // placeholder image.
        binding.searchEmptyTextDesc.visibility = View.GONE
        adapter!!.notifyDataSetChanged()
        if (favorites.size > 0) {
            binding.dummyImage.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.dummyImage.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Neither the item nor the image is used; other dialogs are closed first, then the favorites
     * menu opens for this fragment.
     */
    override fun showItemMenu(item: MenuItem?, view: ImageView) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val baseActivity = fragmentActivity as BaseActivity
            baseActivity.dismissDialogs()
            baseActivity.runOnUiThread {
                baseActivity.showFavoritesMenu(this)
            }
        }
    }

    override fun openMenuItem(categoryId: String, menuItemId: String) {
        if (activity != null) {
            val baseActivity = activity as BaseActivity
            baseActivity.dismissDialogs()
        }

        // Navigation goes through the controller that owns this fragment, carrying the chosen
        // category and item ids in OpenItemArgs.
        val navController = NavHostFragment.findNavController(this)
        val extras =
            OpenItemArgs(-1, categoryId, menuItemId, false, false)
        navController.navigate(extras)
    }

    /**
     * Returns null while detached, so callers must cope with a missing translation.
     */
    override fun getTranslation(key: String): String? {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            return AppUtils.getTranslation(fragmentActivity, key)
        }

        return null
    }

    override fun setCartExpiry() {}

    override fun logEvent(
        eventName: String,
        params: HashMap<String, String>,
        label: String,
        value: Double,
    ) {
        if (activity != null) {
            (activity as BaseActivity).logEventAttributesMetric(eventName, params, label, value)
        }
    }

    /**
     * Sends the bundle stored in SessionHolder.addToCartBundle to Firebase Analytics as
     * add_to_cart_event. Nothing is logged when the fragment is detached or no bundle is stored.
     */
    override fun logAddToCartEvent() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            if (SessionHolder.addToCartBundle != null) {
                val analytics = FirebaseAnalytics.getInstance(fragmentActivity)
                val parameters = SessionHolder.addToCartBundle
                val eventName = "add_to_cart_event"
                analytics.logEvent(eventName, parameters)
            }
        }
    }
}
