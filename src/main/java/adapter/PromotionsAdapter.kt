/*
 * Binds campaigns to RecyclerView rows, each with a title, a description and an apply button. Rows
 * read the campaigns array that callers assign. Each row has two click paths: the row itself goes
 * to an ActionClickListener wrapping a CampaignHandler over the fragment, and the button writes
 * into the AppPreferences singleton before calling openCart with true.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.support.DispatchingLambda
import app.ui.ActionClickListener
import campaigns.CampaignHandler
import com.google.android.material.button.MaterialButton
import com.ixravel.solosdk.api.models.objects.Campaign
import com.lorenzo.android.R
import preferences.AppPreferences

/**
 * The eligible campaigns, each with an apply button: it keeps the campaign as the cart's and goes back to the cart.
 * A row's tap opens the campaign's page (ActionClickListener 12 through DispatchingLambda 13).
 */
class PromotionsAdapter(val fragment: Fragment, private val openCart: (Boolean) -> Unit) :
    RecyclerView.Adapter<PromotionsAdapter.Holder>() {
    /**
     * Starts empty, so the list has no rows until the array is assigned. Assigning it does not
     * notify the adapter on its own.
     */
    var campaigns: Array<Campaign> = emptyArray()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val apply: MaterialButton = view.findViewById(R.id.apply)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false))

    override fun getItemCount() = campaigns.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val campaign = campaigns[position]
        holder.title.text = campaign.attributes.title
        holder.description.text = campaign.attributes.description
        // The listener is replaced on every bind, so a recycled row opens the campaign at its
        // current position.
        holder.itemView.setOnClickListener(ActionClickListener(12, CampaignHandler(DispatchingLambda(fragment, 13)), campaign))
        // Uses the translation of "apply", falling back to "Apply".
        holder.apply.text = AppPreferences.getInstance().getTranslation("apply", "Apply")
        holder.apply.setOnClickListener {
            // Stores the campaign and clears the applied one before openCart runs, so both values
            // are already saved when the cart opens.
            AppPreferences.getInstance().setCampaign(campaign)
            AppPreferences.getInstance().setAppliedCampaign(null)
            openCart(true)
        }
    }
}
