/*
 * Shows a full-screen dialog with a translated title, a close button and a QR image loaded from
 * imageUrl. onCreateView inflates the binding and onStart sizes and styles the window.
 * onViewCreated starts a background fetch whose result is posted to the main thread into the image
 * view. onDestroy shares the fetch job and binding with that fetch: it cancels the job and clears
 * both, so anything that runs later must read the nullable field.
 */
package app.loyalty.qr

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import base.BaseDialogFragment
import preferences.AppPreferences as CacheUtil
import app.util.ImageFetcher
import com.lorenzo.android.R
import com.lorenzo.android.databinding.DialogLoyaltyQrCodeBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoyaltyQrDialogFragment(private val imageUrl: String) : BaseDialogFragment() {

    private var binding: DialogLoyaltyQrCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, so code that may run later, such as
     * the posted image update, uses the nullable binding instead.
     */
    private val nonNullBinding get() = binding ?: throw Error("binding should not be null")
    private var actionListener: LoyaltyActionListener? = null
    private var fetchJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is tried first, then the activity, and if neither implements
        // LoyaltyActionListener the listener stays null.
        actionListener = context as? LoyaltyActionListener ?: activity as? LoyaltyActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoyaltyQrCodeBinding.bind(inflater.inflate(R.layout.dialog_loyalty_qr_code, container, false))
        return nonNullBinding.root
    }

    override fun onDestroy() {
        fetchJob?.cancel()
        fetchJob = null
        binding = null
        actionListener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // This runs on every start, after the dialog's window exists, and MATCH_PARENT both
            // ways with a transparent background lets the layout fill the screen.
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val colorPrimaryDark = TypedValue()
            it.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            it.window!!.statusBarColor = colorPrimaryDark.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nonNullBinding.apply {
            // The fetch is cancelled in onDestroy, and a result posted after that is dropped.
            val imageFetcher = ImageFetcher(requireContext())
            fetchJob = GlobalScope.launch {
                val drawable = withContext(Dispatchers.IO) {
                    imageFetcher.fetch(imageUrl)
                }
                Handler(Looper.getMainLooper()).post {
                    binding?.ivQrCode?.setImageDrawable(drawable)
                }
            }
            btnClose.setOnClickListener { dismiss() }

            CacheUtil.getInstance().run {
                // Locale.ROOT keeps the upper-casing independent of the device locale, so the
                // fallback becomes CLOSE on every device.
                btnClose.text = getTranslation("close", "CLOSE").uppercase(Locale.ROOT)
                titleLabel.text = getTranslation("loyalty_qr_code", "Loyalty QR Code")
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                // Container id 0 adds the fragment as a dialog without placing it in a view, and
                // commit throws IllegalStateException once the manager has saved its state; that
                // exception is caught and logged, so the dialog is simply not shown.
                add(0, this@LoyaltyQrDialogFragment, tag)
                commit()
            }
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }
}
