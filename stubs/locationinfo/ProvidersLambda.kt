// Stand-in for the device-signal SDK's location-providers signal (library internal named by the tree): the providers of
// the holder's location manager.
package locationinfo

import android.location.LocationManager
import app.functions.ThunkSupplier
import app.services.MapServiceHolder

class ProvidersLambda(private val holder: MapServiceHolder, private val kind: Int) : ThunkSupplier {
    override fun invoke(): Any? = (holder.value as LocationManager).allProviders
}
