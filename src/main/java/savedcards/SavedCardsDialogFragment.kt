/*
 * Shows a dialog listing the customer's saved cards. It starts from the cards field and asks the
 * backend for the customer's list, which replaces what is shown once the reply arrives. Confirm
 * acts only once selectedCard holds a card: it closes the dialog and opens that card's
 * confirmation. The other buttons open the new-card form or ask the listener to dismiss, and each
 * reads listener, so it must be set before a tap.
 */
package savedcards

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ResponseCallback
import app.api.ApiClient
import app.payment.CardPaymentFragment
import app.payment.PaymentDialogController
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter
import com.ixravel.payment.views.PaymentActivity
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.lorenzo.android.R
import json.JsonMapper
import org.json.JSONObject
import preferences.AppPreferences
import storage.CustomerSession

/**
 * Picks one of the customer's saved cards at checkout (as the backend lists them); confirm takes the picked
 * card on to its payment, "Add new card" opens the card form.
 */
open class SavedCardsDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateDialog; reading it or confirmButton before then throws, as lateinit
     * does.
     */
    lateinit var cardsAdapter: SavedCardsAdapter
    lateinit var confirmButton: MaterialButton
    @JvmField
    var selectedCard: CustomerCard? = null
    /** The checkout screen and the order the card pays. */
    @JvmField
    var listener: PaymentDialogController? = null
    /** The cards shown until the backend's list arrives. */
    @JvmField
    var cards: List<CustomerCard> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val p = AppPreferences.getInstance()
        // A copy, so the backend's reply replaces the copy's contents while the cards field keeps
        // what the caller set.
        val shown = ArrayList(cards)
        cardsAdapter = SavedCardsAdapter(this, shown)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = cardsAdapter
        confirmButton = MaterialButton(requireContext())
        confirmButton.id = R.id.confirm
        confirmButton.text = p.getTranslation("confirm_caps", "CONFIRM")
        confirmButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
        confirmButton.setOnClickListener { confirm() }
        val box = LinearLayout(requireContext())
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(48, 16, 48, 0)
        box.addView(list)
        box.addView(confirmButton)
        // A new request goes out each time the dialog is created; until it answers, the dialog
        // shows the cards field's contents.
        ApiClient.createProductApi().fetchByCode(CustomerSession.getInstance().customerId, object : ResponseCallback {
            override fun onSuccess(data: Any?) {
                // A reply that is not a JSONObject or has no "data" array leaves the shown list
                // unchanged.
                val array = (data as? JSONObject)?.optJSONArray("data") ?: return
                shown.clear()
                // The TypeToken keeps the List's element type at runtime; without it Gson could
                // not build CustomerCard objects.
                shown.addAll(JsonMapper.getGson().fromJson<List<CustomerCard>>(array.toString(), object : TypeToken<List<CustomerCard>>() {}.type))
                cardsAdapter.notifyDataSetChanged()
            }

            override fun onError(error: Any?) {
            }
        })
        // Neutral and negative are AlertDialog buttons, so the dialog closes on either before its
        // handler runs.
        return AlertDialog.Builder(requireContext())
            .setTitle(p.getTranslation("choose_card", "Choose a card"))
            .setView(box)
            .setNeutralButton(p.getTranslation("add_new_card", "Add new card")) { _, _ -> CardPaymentFragment.show(listener!!.activity, listener!!.orderId) }
            .setNegativeButton(p.getTranslation("cancel", "CANCEL")) { _, _ -> listener!!.dismissPaymentDialog() }
            .create()
    }

    /** The picked card goes on to its confirmation; nothing happens before a card is picked. */
    private fun confirm() {
        val card = selectedCard ?: return
        // Allowing state loss lets the dismissal go through even after the activity has saved its
        // state; the confirmation then opens for the listener's activity and order.
        dismissAllowingStateLoss()
        PaymentActivity.showSavedCardDialog(listener!!.activity, card, listener!!.orderId)
    }
}
