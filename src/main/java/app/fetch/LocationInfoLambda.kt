/*
 * A thunk over one Location that returns either the fix's age in milliseconds or whether it is
 * mocked, chosen by kind.
 */
package app.fetch

import android.location.Location
import android.os.Build
import android.os.SystemClock
import app.functions.ThunkSupplier
import kotlin.jvm.internal.Lambda

internal class LocationInfoLambda(
    private val location: Location,
    private val kind: Int
) : Lambda<Any>(0), ThunkSupplier {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Age of the location fix in milliseconds.
                val now = SystemClock.elapsedRealtimeNanos()
                val diffNano = now - location.elapsedRealtimeNanos
                // Integer division truncates, so a 2,500,700,000 ns difference gives 2,500 ms.
                diffNano / 1_000_000
            }
            else -> if (Build.VERSION.SDK_INT < 31) {
                @Suppress("DEPRECATION")
                location.isFromMockProvider
            } else {
                location.isMock
            }
        }
}
