// Stand-in for the share SDK's internal URI helper, named by the tree.
package app.services

import android.net.Uri

object UrlChecker {
    @JvmStatic
    fun isWebUri(uri: Uri?): Boolean =
        uri != null && listOf("http", "https", "ftp").any { it.equals(uri.scheme, ignoreCase = true) }
}
