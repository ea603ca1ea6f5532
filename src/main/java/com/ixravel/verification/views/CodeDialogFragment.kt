package com.ixravel.verification.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import preferences.AppPreferences

/** Tells a customer whose number already has an account to sign in with the password instead. */
class CodeDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "CodeDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val p = AppPreferences.getInstance()
        return AlertDialog.Builder(requireContext())
            .setMessage(p.getTranslation("account_exists_sign_in", "This number already has an account. Please sign in with your password."))
            .setPositiveButton(p.getTranslation("ok", "OK"), null)
            .create()
    }
}
