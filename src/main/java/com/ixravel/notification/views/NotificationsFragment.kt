/*
 * Shows a paged list of notifications with swipe-to-delete in a RecyclerView and sends loading,
 * deleting and campaign opening through a NotificationsPresenter. onCreate creates the presenter
 * and onCreateView binds the layout. onViewCreated then runs setupTranslations, setupViews and
 * setupFonts through the presenter's view and loads the first page. The page counter and loading
 * flag are shared with a PaginationListener, which uses them to decide when to ask for more.
 * showNotifications clears the flag and advances the page, and a companion dialog can ask the
 * presenter to delete everything.
 */
package com.ixravel.notification.views

import app.ui.adapter.MultiTypeAdapter
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.google.gson.Gson
import com.lorenzo.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import databinding.NotificationsBinding
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import notifications.NotificationsPresenter
import notifications.NotificationsPresenterImpl
import notifications.NotificationsView
import notificationviews.SwipeActionListener
import notificationviews.SwipeCallback
import pagination.PaginationListener
import swipe.SwipeHelper
import translations.TextTranslations.setTranslation as setTranslatedText
import app.order.SnackbarHelper
import preferences.AppPreferences
import settings.LocaleManager

class NotificationsFragment : BaseFragment(), NotificationsView {
    /**
     * Assigned only in setupViews, so setupViews must run before onViewCreated reaches its
     * listener lines.
     */
    private lateinit var swipeHelper: SwipeHelper
    /**
     * True while a page request is pending: the PaginationListener sets it through setLoading, and
     * showNotifications clears it when results arrive.
     */
    private var loading: Boolean = false;
    /**
     * Last page shown, starting at PAGE_START; the PaginationListener reads it through
     * getCurrentList.
     */
    private var page: Int = PAGE_START;
    internal var presenter: NotificationsPresenter? = null
    private var adapter: MultiTypeAdapter? = null
    lateinit var binding: NotificationsBinding

    /**
     * The page moves up by at most one per call, and only while it is below i: with page 1 and i 3
     * it becomes 2. An empty list resets it to PAGE_START. The list is used only to test for
     * emptiness, and the adapter is just told to redraw.
     */
    override fun showNotifications(notifications: LinkedList<NotifData>, i: Int) {
        loading = false
        if(page < i) {
            page++
        }

        binding.loadMoreProgressbar.visibility = View.GONE

        //refresh
        if(notifications.isEmpty()){
            page = PAGE_START
        }

        // Throws if setupViews has not yet created the adapter.
        adapter!!.notifyDataSetChanged();

        dismissDialogs()

        // Swaps the list and the empty view and tells the host activity whether to show the
        // clear-all button. The as? casts skip an activity that is not of either type.
        if(notifications.size>0){
            binding.layoutEmpty.visibility = View.GONE;
            binding.rvNotif.visibility = View.VISIBLE;
            (activity as? MainActivity)?.setUpLayoutForNotifications();
            //Only SHOW clear button if there are notification to be shown!
            //This is for CLEAR button only
            (activity as? NavigationActivity)?.shouldShowClearAllButton(true)
        }else{
            binding.layoutEmpty.visibility = View.VISIBLE;
            binding.rvNotif.visibility = View.GONE;
            (activity as? MainActivity)?.setUpLayoutForEmptyNotifications();
            //This is for CLEAR button only
            (activity as? NavigationActivity)?.shouldShowClearAllButton(false)
        }

    }

    /**
     * Restarts paging from PAGE_START so the reloaded first page replaces the list after a
     * deletion.
     */
    override fun onNotificationDeleted() {
        SnackbarHelper.make(binding.coordinatorLayout,AppPreferences.getInstance().getTranslation("notification_deleted","Notification Deleted")).show()
        //Reload new list
        page = PAGE_START;
        presenter!!.loadPage(page)
    }

    override fun onNotificationSelected(notifData: NotifData) {

    }

    override fun showMessage(message: String) {
        (activity as? BaseActivity)?.showBottomDialog(message)
    }

    /**
     * The campaign is sent to the details screen as a JSON string; for a null campaign Gson writes
     * "null".
     */
    override fun openCampaign(digitalCoupon: Campaign?) {
        dismissDialogs()
        val action = NotificationsFragmentDirections.actionNotificationsFragmentToCampaignDetails(
            Gson().toJson(digitalCoupon)
        );
        findNavController().navigate(action);
    }

    companion object {
        const val PAGE_START = 1
        //clear Notifications
        //This is for CLEAR all notifications dialog
        fun showClearAllDialog(fragment: NotificationsFragment) {
            // Builds a custom-layout confirmation dialog whose texts come from translations, with
            // English fallbacks.
            val dialogBuilder = AlertDialog.Builder(fragment.context)
            val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_notif_delete_all, null)
            dialogBuilder.setView(dialogView)

            val heading: TextView = dialogView.findViewById(R.id.heading)
            val labelDesc: TextView = dialogView.findViewById(R.id.label_desc)
            val btnYes: TextView = dialogView.findViewById(R.id.btn_yes)
            val btnNo: TextView = dialogView.findViewById(R.id.btn_no)

            heading.text = AppPreferences.getInstance().getTranslation("clear_all_notifications", "Clear all notifications?")
            labelDesc.text = AppPreferences.getInstance().getTranslation("are_you_sure_you_want", "Are you sure you want to delete these all these notifications? This can’t be undone.")
            btnYes.text = AppPreferences.getInstance().getTranslation("yes_clear_caps", "YES, CLEAR")
            btnNo.text = AppPreferences.getInstance().getTranslation("no_keep_caps", "NO, KEEP")

            val b = dialogBuilder.create()
            // The dialog is dismissed before deletion is requested. If the fragment has no
            // presenter, the safe call means nothing is deleted.
            btnYes.setOnClickListener {
                b.dismiss()
                fragment.presenter?.deleteAllNotifications()
            }
            btnNo.setOnClickListener { b.dismiss() }

            // Taps outside do not close the dialog, so only the two buttons end it.
            b.setCanceledOnTouchOutside(false)
            b.show();
            // Set after show(), when the window exists, so that only the inflated layout's own
            // background is visible.
            b.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Binding is assigned here, and every other binding access depends on this having run
        // first.
        val inflate: View = inflater.inflate(R.layout.fragment_notifications, viewGroup, false)

        return NotificationsBinding.bind(inflate).also {
            binding = it;
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoadingDialog()

        // Setup runs before the first loadPage so the adapter, swipe helper and pagination
        // listener exist when results come back.
        presenter!!.view.setupTranslations();
        presenter!!.view.setupViews();
        presenter!!.view.setupFonts()

        presenter!!.loadPage(page);
        // setupViews already added swipeHelper. Removing it first keeps it registered once, so
        // swipes are not handled twice.
        binding.rvNotif.removeOnItemTouchListener(swipeHelper)
        binding.rvNotif.addOnItemTouchListener(swipeHelper)
    }

    override fun setPresenter(presenter: NotificationsPresenter) {
        this.presenter = presenter;
    }


    override fun setupTranslations() {
        //Setup all your custom textviews translations here
        setTranslatedText("no_notifications","No notifications",binding.tvNoNotif)
        setTranslatedText("you_have_no_notifications","You have no notifications yet.",binding.tvNoNotifDesc)
    }

    override fun setupViews() {
        // The same layout manager goes to the PaginationListener below, which uses it to track the
        // scroll position.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvNotif.layoutManager = linearLayoutManager
        adapter = MultiTypeAdapter(2, context, presenter);
        binding.rvNotif.adapter = adapter;

        // Setup for Swipe to DELETE Notification functionality
        swipeHelper = SwipeHelper(activity, binding.rvNotif, LocaleManager.getInstance().language);
        swipeHelper.swipeEnabled = true;
        swipeHelper.containerIds = ArrayList<Int>(Arrays.asList(R.id.container));
        swipeHelper.swipeListener = SwipeActionListener(this);
        swipeHelper.deleteIds = ArrayList<Int>(Arrays.asList(R.id.clDelete))
        val swipeCallback = SwipeCallback(this, 0);
        swipeHelper.swipeable = true;
        val previousForegroundId = swipeHelper.foregroundId
        // A foreground id of 0 counts as unset. Any other id that differs from R.id.foregroundRow
        // throws instead of being overwritten.
        if (previousForegroundId != 0 && R.id.foregroundRow != previousForegroundId) {
            throw IllegalArgumentException("foregroundID does not match previously set ID")
        }
        swipeHelper.foregroundId = R.id.foregroundRow;
        swipeHelper.backgroundId = R.id.rowBG;
        swipeHelper.callback = swipeCallback;

        val displayMetrics = DisplayMetrics();
        swipeHelper.activity.windowManager.defaultDisplay.getMetrics(displayMetrics);
        binding.rvNotif.addOnItemTouchListener(swipeHelper)

        //Pagination and loader for loading MORE
        binding.rvNotif.addOnScrollListener(object : PaginationListener(linearLayoutManager, PAGE_START) {
            // These overrides connect the listener to the fragment: its request goes to the
            // presenter, and its loading and page state live in this fragment's fields.
            override fun loadPage(newPage: Int) {
                presenter!!.loadPage(newPage)
            }

            override fun setLoading(Loading: Boolean) {
                loading = Loading;
            }

            override fun getLoading(): Boolean {
                return loading;
            }

            override fun getCurrentList(): Int {
                return page;
            }
        });
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before onViewCreated, which depends on a non-null presenter.
        presenter = NotificationsPresenterImpl(this)
    }

    override fun setupFonts() {
        //Setup your custom font here
    }

}
