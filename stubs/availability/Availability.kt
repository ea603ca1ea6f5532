// Stand-in for GMS's client-side availability check (obfuscated library internal named by the tree): the installed Play
// services version measured against a client's minimum, through the public GoogleApiAvailability.
package availability

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

fun interface AvailabilityChecker {
    fun check(minVersion: Int, context: Context): Int
}

class DefaultAvailability : AvailabilityChecker {
    override fun check(minVersion: Int, context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        @JvmField val INSTANCE = DefaultAvailability()
    }
}
