package campaigns

import com.ixravel.solosdk.api.models.objects.Campaign

/** A campaign row's tap, handed to the list's owner. */
class CampaignHandler(@JvmField val onCampaignClick: (Campaign) -> Any?)
