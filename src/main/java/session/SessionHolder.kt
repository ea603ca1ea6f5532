package session

import android.os.Bundle

/** State kept for the app's run: pending deep links, the last add-to-cart event, display constants. */
object SessionHolder {
    /** The application setting "category-display" value for category tabs with images. */
    const val categoryDisplayWithImage = "with-image"

    /** Kind of the link the app was opened with ("categories", "items"), "" when none. */
    @JvmField
    var sDeepLink: String = ""

    @JvmField
    var sDeepLinkId: String = ""

    /** Parameters of the last add-to-cart, logged as an analytics event. */
    @JvmField
    var addToCartBundle: Bundle? = null

    /** Parameters of the last checkout, logged with the placed order's purchase event. */
    @JvmField
    var purchaseBundle: Bundle? = null
}
