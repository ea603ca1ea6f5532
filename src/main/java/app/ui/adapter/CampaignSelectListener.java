package app.ui.adapter;

import com.ixravel.solosdk.api.models.objects.Campaign;

public interface CampaignSelectListener {
    /**
     * Receives the tapped campaign and its adapter position.
     */
    void onCampaignClick(Campaign campaign, int position);
}
