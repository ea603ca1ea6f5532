/*
 * Shows a full-screen confirmation dialog asking whether to switch stores, and reports the answer
 * to whichever host implements OnDialogAction. onCreateView checks that the layout holds all four
 * required views before building the root binding. onAttach picks the listener from the host
 * activity, or else the parent fragment. onViewCreated fills the message and button labels from
 * translations and wires both buttons. Each button dismisses the dialog and then calls the
 * listener. onDestroy clears both the binding and the listener.
 */
package com.ixravel.country

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.lorenzo.android.R
import app.ui.binding.RootOnlyBinding
import base.BaseDialogFragment
import preferences.AppPreferences
import views.ViewFinder

class ConfirmConceptSelectionDialog : BaseDialogFragment() {
    private var _binding: RootOnlyBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView sets the binding or after onDestroy
     * clears it.
     */
    private val binding get() = _binding ?: error("binding should not be null")

    /**
     * onYes follows the YES button and onBack follows the NO button.
     */
    interface OnDialogAction {
        fun onYes()
        fun onBack()
    }

    private var _onDialogAction: OnDialogAction? = null
    /**
     * Throws IllegalStateException when onAttach found no host implementing OnDialogAction, so a
     * button click then fails.
     */
    private val onDialogAction get() = _onDialogAction ?: error("onDialogAction should not be null")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_confirm_concept_selection, container, false)
        // Every required child must exist before the binding is created
        var missingId = R.id.main_layout
        // missingId is moved forward just before each check, so the throw below names the first
        // absent view; e.g. with main_layout and message present but no absent, it reports
        // R.id.no.
        if (ViewFinder.findChildViewById(R.id.main_layout, view) != null) {
            missingId = R.id.message
            if (ViewFinder.findChildViewById(R.id.message, view) != null) {
                missingId = R.id.no
                if (ViewFinder.findChildViewById(R.id.no, view) != null) {
                    missingId = R.id.yes
                    if (ViewFinder.findChildViewById(R.id.yes, view) != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; any other root
                        // type throws ClassCastException.
                        _binding = RootOnlyBinding(view as ConstraintLayout)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins when both it and the parent fragment implement the interface; if
        // neither does, the field stays null.
        _onDialogAction = when {
            context is OnDialogAction -> context
            parentFragment is OnDialogAction -> parentFragment as OnDialogAction
            else -> null
        }
    }

    override fun onDestroy() {
        // Both getters throw after this point, so no callback may use them once the dialog is
        // destroyed.
        _binding = null
        _onDialogAction = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window fills the screen, has a transparent background, pans
        // instead of resizing for the keyboard and takes over drawing the system bar backgrounds.
        dialog?.let { d ->
            d.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnNo = view.findViewById<MaterialButton>(R.id.no)
        val btnYes = view.findViewById<MaterialButton>(R.id.yes)

        val message = view.findViewById<TextView>(R.id.message)
        message.text = AppPreferences.getInstance().getTranslation(
            "multi_country_switch_message",
            "Your current items in the cart will be removed. Do you want to proceed switching to another store?"
        )

        btnNo.text = AppPreferences.getInstance().getTranslation("no_caps", "NO")
        btnYes.text = AppPreferences.getInstance().getTranslation("yes_caps", "YES")


        btnYes.setOnClickListener {
            // The dialog is dismissed before the host is told, so the host reacts with the dialog
            // already closing.
            dismiss()
            onDialogAction.onYes()
        }
        btnNo.setOnClickListener {
            dismiss()
            onDialogAction.onBack()
        }
    }

    companion object {
        fun newInstance(): ConfirmConceptSelectionDialog {
            return ConfirmConceptSelectionDialog()
        }
    }
}
