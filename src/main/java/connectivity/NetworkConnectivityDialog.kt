package connectivity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.card.MaterialCardView
import com.lorenzo.android.R

import app.ui.binding.LanguageSelectorBinding

import preferences.AppPreferences

import views.ViewFinder

class NetworkConnectivityDialog : DialogFragment() {

    /**
     * Holds the binding only from a successful onCreateView until onDestroy; at any other time the
     * binding getter below throws an Error.
     */
    private var _binding: LanguageSelectorBinding? = null
    private val binding: LanguageSelectorBinding
        get() = _binding ?: throw Error("binding should not be null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the dialog title bar before the inflated layout is set as the dialog's content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_network_connectivity, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.card
        // Each lookup runs only if the one before it found its view, so the first missing view
        // falls through to the exception at the end with id still set to that view's ID; for
        // example, a missing imageView reports R.id.imageView.
        val card = ViewFinder.findChildViewById(R.id.card, view) as MaterialCardView?
        if (card != null) {
            val root = view as ConstraintLayout
            id = org.koin.android.R.id.content
            val content = ViewFinder.findChildViewById(org.koin.android.R.id.content, view) as ConstraintLayout?
            if (content != null) {
                id = R.id.imageView
                val imageView = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                if (imageView != null) {
                    id = org.koin.android.R.id.title
                    val title = ViewFinder.findChildViewById(org.koin.android.R.id.title, view) as TextView?
                    if (title != null) {
                        // The inflated root, cast to ConstraintLayout, fills two of the
                        // constructor's arguments.
                        _binding = LanguageSelectorBinding(root, card, root, content, imageView, title)
                        return binding.rootLayout
                    }
                }
            }
        }
        // Turns the failed lookup's numeric ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // After this, any access through binding throws, so no code may use it once the fragment
        // is destroyed.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size and position are adjusted here: full
        // width, content height, placed at the top.
        dialog?.let { dialog ->
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setGravity(Gravity.TOP or Gravity.CENTER)
            dialog.window!!.setAttributes(dialog.window!!.attributes.apply {
                x = 300
                y = 100
            })
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // A non-focusable window passes key input to the window behind it, and with dimming
            // cleared the screen behind stays at full brightness.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val tv = TypedValue()
            dialog.window!!.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = tv.data
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing "isConnected" key gives false, so the "no
        // network connection" state is shown unless true was passed explicitly.
        if(arguments?.getBoolean("isConnected") == true) {
            (binding.english as View).setBackgroundResource(R.drawable.network_connectivity_available)
            (binding.languageSegmented as TextView).text = AppPreferences.getInstance().getTranslation("connection_restored", "Connection Restored")
            (binding.french as ImageView).setImageDrawable(view.context.getDrawable(R.drawable.ic_connected))
        } else {
            (binding.english as View).setBackgroundResource(R.drawable.network_connectivity_unavailable)
            (binding.languageSegmented as TextView).text = AppPreferences.getInstance().getTranslation("no_network_connection", "No network connection")
            (binding.french as ImageView).setImageDrawable(view.context.getDrawable(R.drawable.ic_no_connection))
        }
    }
}
