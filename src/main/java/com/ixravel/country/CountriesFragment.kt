/*
 * Lists each concept in the concepts.json asset as a tappable row and puts a check on the one
 * whose key is stored now. Tapping a different row keeps its key in pickedKey and shows a
 * confirmation dialog. onYes then stores that key, clears the cart and restarts at the splash
 * screen, while onBack drops the pick.
 */
package com.ixravel.country

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import assets.JsonAssets
import com.ixravel.splash.SplashActivity
import preferences.AppPreferences

/**
 * The countries (concepts of assets/concepts.json) to switch the store to; picking another one asks
 * for confirmation, then stores its key, empties the cart and restarts the app from the splash.
 */
class CountriesFragment : Fragment(), ConfirmConceptSelectionDialog.OnDialogAction {
    /**
     * Key tapped while the confirmation dialog is open. It is saved with the instance state
     * because the child dialog can be restored after a recreation, and onYes still needs the key
     * then.
     */
    private var pickedKey: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("picked_key", pickedKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before the rows are built, so a dialog shown again after recreation still
        // confirms the same key.
        if (savedInstanceState != null) pickedKey = savedInstanceState.getString("picked_key")
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val data = JsonAssets.loadJson(requireContext(), "concepts.json").optJSONArray("data")
        val current = AppPreferences.getInstance().key
        // A missing "data" array gives zero rows, so the !! below is only reached when data is
        // non-null.
        for (i in 0 until (data?.length() ?: 0)) {
            // getJSONObject and getString throw when an entry lacks "attributes" or "key". A
            // missing label falls back to the key.
            val attributes = data!!.getJSONObject(i).getJSONObject("attributes")
            val key = attributes.getString("key")
            list.addView(TextView(requireContext()).apply {
                text = attributes.optString("label", key)
                textSize = 17f
                setPadding(48, 40, 48, 40)
                isSelected = key == current
                if (key == current) setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.lorenzo.android.R.drawable.ic_check, 0)
                setOnClickListener {
                    // Checked against the key stored at tap time, not against current, so tapping
                    // the concept already in use never opens the dialog.
                    if (key != AppPreferences.getInstance().key) {
                        pickedKey = key
                        ConfirmConceptSelectionDialog.newInstance().show(childFragmentManager, "confirm_concept")
                    }
                }
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onYes() {
        AppPreferences.getInstance().setKey(pickedKey)
        storage.CustomerSession.getInstance().clearCart()
        val intent = Intent(requireContext(), SplashActivity::class.java)
        intent.putExtra("concepts", true)
        // CLEAR_TOP drops any activities above an existing splash in the task, and finish closes
        // this one, so back navigation cannot return to the list with the old concept.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onBack() {
        // Declining forgets the pick, so the next tap starts over.
        pickedKey = null
    }
}
