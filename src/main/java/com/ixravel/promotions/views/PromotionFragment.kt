/*
 * Shows one campaign, passed as a JSON string argument, and lets the customer make it the cart's
 * campaign or drop it. onCreateView parses the argument, fills the title, description and code,
 * and labels the two buttons from translations with English fallbacks. It hands both buttons an
 * ActionClickListener built with this fragment. applyPromotion stores or clears the campaign in
 * AppPreferences. showState picks the visible button by comparing the stored campaign's id with
 * this one's, so it must run after both button fields are assigned and again after each change to
 * the stored campaign.
 */
package com.ixravel.promotions.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.ActionClickListener
import base.BaseFragment
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.Campaign
import com.lorenzo.android.R
import directions.OpenCartDirections
import kotlin.jvm.internal.Ref
import preferences.AppPreferences

/**
 * One promotion's page (the campaign details destination, its "campaign" argument as JSON): availed for the cart
 * ("avail": it becomes the cart's campaign, which the cart validates) or removed ("delete") through ActionClickListener 13.
 */
class PromotionFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var campaign: Campaign
    private lateinit var avail: View
    private lateinit var remove: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_promotion, container, false)
        val preferences = AppPreferences.getInstance()
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        campaign = Gson().fromJson(requireArguments().getString("campaign"), Campaign::class.java)
        view.findViewById<TextView>(R.id.title).text = campaign.attributes.title
        view.findViewById<TextView>(R.id.description).text = campaign.attributes.description
        view.findViewById<TextView>(R.id.code).text = campaign.attributes.code
        avail = view.findViewById<TextView>(R.id.avail).apply { text = preferences.getTranslation("avail_offer", "AVAIL OFFER") }
        remove = view.findViewById<TextView>(R.id.remove).apply { text = preferences.getTranslation("remove_offer", "REMOVE OFFER") }
        // Both buttons use the same code 13 and differ only in the BooleanRef they carry: left
        // false for avail, set true for remove.
        avail.setOnClickListener(ActionClickListener(13, Ref.BooleanRef(), this))
        remove.setOnClickListener(ActionClickListener(13, Ref.BooleanRef().apply { element = true }, this))
        // Must come after avail and remove are assigned, because showState reads both lateinit
        // fields.
        showState()
        return view
    }

    /** Avail while another (or no) campaign is the cart's, remove while this one is. */
    private fun showState() {
        // Example: stored campaign id "7" and this campaign "7" gives chosen true, so remove shows
        // and avail is hidden; no stored campaign gives null, which differs from "7".
        val chosen = AppPreferences.getInstance().campaign?.id == campaign.id
        avail.visibility = if (chosen) View.GONE else View.VISIBLE
        remove.visibility = if (chosen) View.VISIBLE else View.GONE
    }

    /**
     * Only the exact string "avail" takes the first branch; any other value, including an
     * unexpected one, clears the stored campaign.
     */
    fun applyPromotion(action: String) {
        if (action == "avail") {
            AppPreferences.getInstance().setCampaign(campaign)
            // Clearing the applied campaign alongside the new one means no earlier applied value
            // stays paired with it when the cart opens.
            AppPreferences.getInstance().setAppliedCampaign(null)
            findNavController().navigate(OpenCartDirections(false, true))
        } else {
            AppPreferences.getInstance().setCampaign(null)
            // There is no navigation here, so the buttons are refreshed in place: with the stored
            // campaign now null, avail shows again.
            showState()
        }
    }
}
