/*
 * Displays one notification, fetched by the ID given in the navigation arguments. onCreate creates
 * a NotificationPresenterImpl bound to this view, and onCreateView inflates the layout and builds
 * a LanguageSelectorBinding from four required child views. onViewCreated shows a loading dialog,
 * runs the setup callbacks through the presenter's view and enqueues a NotificationApi request
 * whose result goes to a NotificationLoadedCallback wrapping the presenter. showNotification fills
 * the text, date and optional image into the binding. onNotificationDeleted shows a snackbar and
 * navigates back, and both of these callbacks need the binding already built.
 */
package com.ixravel.notification.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavArgsLazy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorenzo.android.R
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import app.dispatch.ApiEnvironment
import app.api.JsonResponseCallback as ResponseCallback
import app.api2.NotificationApi
import app.data2.FacilityStore
import app.ui.binding.LanguageSelectorBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import app.order.SnackbarHelper
import views.ViewFinder
import notifications.NotificationPresenter
import notifications.NotificationView
import notifications.NotificationLoadedCallback
import notifications.NotificationPresenterImpl
import notificationnav.ActivityCallback
import notificationnav.NotificationFragmentArgs
import base.BaseFragment
import mvp.BaseView
import preferences.AppPreferences
import settings.LocaleManager

class NotificationFragment : BaseFragment(), NotificationView {

    /**
     * Assigned in onCreate and replaceable through setPresenter; while it is null, onViewCreated
     * skips setup and loading.
     */
    private var presenter: NotificationPresenter? = null

    /**
     * Supplies idNotification for the request in onViewCreated.
     */
    private val viewModel: NotificationFragmentArgs by navArgs()

    lateinit var binding: LanguageSelectorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_notification, container, false)

        val layout = view as CoordinatorLayout
        // Id of the view being looked up, reported if it is missing
        var missingId = org.koin.android.R.id.image
        // The image ID comes from the org.koin.android R class rather than the app's own R.
        // Lookups run in the order image, tvDate, tvDesc, tvTitle and stop at the first view that
        // is missing.
        val image = ViewFinder.findChildViewById(org.koin.android.R.id.image, view) as ImageView?
        if (image != null) {
            missingId = R.id.tvDate
            val tvDate = ViewFinder.findChildViewById(R.id.tvDate, view) as TextView?
            if (tvDate != null) {
                missingId = R.id.tvDesc
                val tvDesc = ViewFinder.findChildViewById(R.id.tvDesc, view) as TextView?
                if (tvDesc != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?
                    if (tvTitle != null) {
                        // Reached only when all four views were found; any miss falls through to
                        // the throw below.
                        binding = LanguageSelectorBinding(layout, layout, image, tvDate, tvDesc, tvTitle)

                        return layout
                    }
                }
            }
        }
        // For example, when tvDesc is absent, missingId already holds R.id.tvDesc, so its resource
        // name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // showNotification and onNotificationDeleted both call dismissDialogs, which closes this
        // dialog.
        showLoadingDialog()

        presenter?.let {
            // The cast assumes the presenter is a NotificationPresenterImpl; with the one made in
            // onCreate, its view is this fragment.
            val baseView: BaseView = (it as NotificationPresenterImpl).view
            baseView.setupTranslations()
            baseView.setupViews()
            baseView.setupFonts()
        }

        presenter?.let {
            val args = viewModel
            // FacilityStore.instance is force-unwrapped, so a null instance throws here.
            val notificationApi = FacilityStore.instance!!.createService(NotificationApi::class.java) as NotificationApi
            val onLoaded = NotificationLoadedCallback(it as NotificationPresenterImpl, 0)
            // enqueue runs the request asynchronously, so this method returns before any result
            // arrives.
            notificationApi.getNotification(ApiEnvironment.instance.getHeaders(), args.idNotification)
                .enqueue(ResponseCallback(onLoaded, 1) as retrofit2.Callback<okhttp3.ResponseBody>)
        }
    }

    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as NotificationPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = NotificationPresenterImpl(this)
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {

    }

    override fun setupViews() {

    }

    override fun onNotificationDeleted() {
        dismissDialogs()
        SnackbarHelper.make(
            (binding.mainLayout as CoordinatorLayout),
            AppPreferences.getInstance().getTranslation(
                "notification_deleted",
                "Notification Deleted"
            )
        ).show()

        // The delay keeps the snackbar on screen for 400 ms before going back. activity is read
        // again when the runnable fires, so nothing happens if the fragment has been detached by
        // then.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            activity?.onBackPressed()
        },400)
    }

    override fun onNotificationsLoaded(notifications: LinkedList<NotifData>, unreadCount: Int) {
    }

    override fun showNotification(notifData: NotifData) {
        dismissDialogs()

        // Each host type gets its own ActivityCallback variant; a host that is neither gets no
        // call at all.
        if(activity != null) {
            (activity as? MainActivity)?.apply {
                ActivityCallback(this@NotificationFragment, 0).invoke(this)
            }
        }

        if(activity != null) {
            (activity as? NavigationActivity)?.apply {
                ActivityCallback(this@NotificationFragment, 1).invoke(this)
            }
        }

        (binding.french as TextView).text =
            notifData.title.getValue((LocaleManager.getInstance().getLanguage()))

        (binding.english as TextView).text =
            notifData.message.getValue((LocaleManager.getInstance().getLanguage()))

        // Both formats use the default locale and time zone, so no zone conversion takes place.
        // Replacing T with a space lets an ISO-style timestamp match yyyy-MM-dd HH:mm:ss, and
        // DateFormat.parse(String) ignores any trailing text after the seconds.
        if (notifData.createdAt != null) {
            val df: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm a")

            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            var date: Date? = null
            try {
                date = inputFormat.parse(
                    notifData.createdAt.replace("T", " ")
                )

                (binding.languageSegmented as TextView).text = df.format(date)
            } catch (e: ParseException) {
                // On a parse failure the date view keeps whatever text it had.
                e.printStackTrace()
            }
        }

        // Visibility changes only when imageUri is present; otherwise the view keeps the state set
        // in the layout.
        if (notifData.imageUri != null) {

            (binding.arabic as ImageView).visibility = View.VISIBLE

            // Glide ties the load to this fragment's lifecycle and fades the image in over 300 ms.
            Glide.with(this@NotificationFragment)
                .load(notifData.imageUri)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(binding.arabic as ImageView)
        }
    }

    override fun onErrorMessage(error: String?) {

    }

    override fun onCampaignLoaded(digitalCoupon: Campaign?) {

    }
}
