// Stand-in for the device-signal SDK's merged lambda (library internal named by the tree); kind 4 reads the last known
// location of a provider from the holder's location manager.
package lambdas

import android.location.LocationManager
import app.functions.ThunkSupplier
import app.services.MapServiceHolder

class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ThunkSupplier {
    override fun invoke(): Any? = when (kind) {
        4 -> ((first as MapServiceHolder).value as LocationManager).getLastKnownLocation(second as String)
        else -> null
    }
}
