package app.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataAccess

/** Network callback (kind 2): posts true to the connection-state live data when the default network comes, false when it is lost. */
class ConnectivityCallback(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    @Suppress("UNCHECKED_CAST")
    private val liveData get() = target as LiveData<Boolean>

    override fun onAvailable(network: Network) {
        LiveDataAccess.postValue(liveData, true)
    }

    override fun onLost(network: Network) {
        LiveDataAccess.postValue(liveData, false)
    }
}
