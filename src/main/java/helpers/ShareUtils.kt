/*
 * Shares a menu item as plain text through the system chooser.
 */
package helpers

import android.content.Context
import android.content.Intent
import com.ixravel.solosdk.api.models.objects.MenuItem
import settings.LocaleManager

object ShareUtils {
    /** Opens the share sheet with the item's name and picture. */
    @JvmStatic
    fun shareMenuItem(context: Context, menuItem: MenuItem) {
        // The name in the current language and the image address, joined by a newline; either one
        // is left out when it is null.
        val text = listOfNotNull(menuItem.getName(LocaleManager.getInstance().language), menuItem.image).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
