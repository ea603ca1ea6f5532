package session

import android.net.Uri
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

    /** Keeps the link the app was opened with (".../categories/ID" or ".../items/ID", the host counting as a part) for the menu. */
    @JvmStatic
    fun keepDeepLink(link: Uri?) {
        val parts = listOfNotNull(link?.host) + (link?.pathSegments ?: emptyList())
        val kind = parts.indexOfFirst { it == "categories" || it == "items" }
        if (kind >= 0 && kind + 1 < parts.size) {
            sDeepLink = parts[kind]
            sDeepLinkId = parts[kind + 1]
        }
    }

    /** Parameters of the last add-to-cart, logged as an analytics event. */
    @JvmField
    var addToCartBundle: Bundle? = null

    /** Parameters of the last checkout, logged with the placed order's purchase event. */
    @JvmField
    var purchaseBundle: Bundle? = null
}
