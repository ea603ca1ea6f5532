/*
 * Handles the result bundle posted back to the home page fragment, and the kind given at
 * construction decides how that bundle is read. Every kind first calls FragmentResults.clear on
 * the fragment before acting on the bundle.
 */
package app.newmenu.actions

import android.net.Uri
import android.os.Bundle
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import fragments.FragmentResults
import androidx.navigation.fragment.findNavController
import storage.CustomerSession

class MenuResultCallback(
    private val fragment: NewMenuHomePageFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                FragmentResults.clear(fragment)
                // Kind 0 dispatches on "action_type": "item" and "product" both open an item, and
                // "url" parses "action_value" as a Uri. A missing value becomes an empty string,
                // and an unknown type does nothing.
                val action: String? = bundle.getString("action_type")

                when (action) {
                    "category" -> fragment.openCategory(bundle.getString("action_value") ?: "")
                    "item" -> fragment.openItem(bundle.getString("action_value") ?: "")
                    "product" -> fragment.openItem(bundle.getString("action_value") ?: "")
                    "url" -> fragment.openUrl(Uri.parse(bundle.getString("action_value") ?: ""))
                }
            }
            1 -> {
                FragmentResults.clear(fragment)

                // Kind 1 goes to orders only when the customer is now logged in and the bundle
                // holds "history" as true. A missing key or false leaves the home page showing.
                if (CustomerSession.getInstance().isLoggedIn()) {
                    if (bundle.containsKey("history")) {
                        if (bundle.getBoolean("history"))
                            fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToOrders())
                    }
                }
            }
            else -> {
                // Any other kind, including the 2 used for the account button, applies the same
                // check to the "account" key and the account screen.
                FragmentResults.clear(fragment)
                if (CustomerSession.getInstance().isLoggedIn()) {
                    if (bundle.containsKey("account")) {
                        if (bundle.getBoolean("account"))
                            fragment.findNavController().navigate(HomepageCoordinatorDirections.actionHomeToAccount())
                    }
                }
            }
        }
    }
}
