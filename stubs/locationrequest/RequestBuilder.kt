// Stand-in for the fused location request builder as the tree names it (obfuscated library internal): a copy of a request
// with its work source, built through the public LocationRequest.Builder.
package locationrequest

import android.os.WorkSource
import com.google.android.gms.location.LocationRequest

class RequestBuilder(private val request: LocationRequest) {
    @JvmField var workSource: WorkSource? = null

    fun build(): LocationRequest = LocationRequest.Builder(request).build()
}
