/*
 * Detects VPN use through the ConnectivityManager in holder, after checking the network state
 * permission against the holder's Context. Kind 0 inspects only the active network. Any other kind
 * scans all networks and reports true if any of them has a VPN transport. If the permission is
 * missing, each kind returns its own ErrorResult without querying connectivity.
 */
package app.fetch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.functions.ThunkSupplier
import app.services.MapServiceHolder
import kotlin.jvm.internal.Lambda

internal class VpnStateSupplier(
    private val holder: MapServiceHolder,
    private val kind: Int
) : Lambda<Any?>(0), ThunkSupplier {

    // Reports whether a VPN transport is in use, or an error without the network state permission.
    override fun invoke(): Any? =
        when (kind) {
            // checkSelfPermission returns 0 only when the permission is granted, so any other
            // value takes the error path.
            0 -> if (androidx.core.content.ContextCompat.checkSelfPermission(holder.target as Context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
                ErrorResult(PowerState.ON)
            } else {
                val manager = holder.value as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                val networkCapabilities =
                    (holder.value as ConnectivityManager).getNetworkCapabilities(activeNetwork)
                // A null active network or null capabilities gives false rather than an error.
                SuccessResult(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true)
            }
            else -> if (androidx.core.content.ContextCompat.checkSelfPermission(holder.target as Context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
                ErrorResult(AllNetworksPermissionError)
            } else {
                val manager = holder.value as ConnectivityManager
                val allNetworks = manager.allNetworks!!
                // Networks whose capabilities are null are dropped by mapNotNull. An empty network
                // list makes any() return false.
                val capabilities = allNetworks.toList().mapNotNull {
                    (holder.value as ConnectivityManager).getNetworkCapabilities(it)
                }
                SuccessResult(capabilities.any { it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) })
            }
        }
}
