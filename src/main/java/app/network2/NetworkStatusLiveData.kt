/*
 * Publishes whether the device has a connected network as a Boolean LiveData that listens only
 * while it has active observers. On activation it posts the current state and registers a
 * default-network callback built with this LiveData, and on deactivation it unregisters that
 * callback.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import app.network.ConnectivityCallback
import app.tasks.BoundTask

class NetworkStatusLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Assigned only in onActive, and read only while registered is true.
     */
    private lateinit var networkConnectionCallback: ConnectivityCallback
    private var registered = false

    init {
        BoundTask(this, 6)
    }

    override fun onActive() {
        super.onActive()
        connectivityManager.run {
            // No active network counts as disconnected, so false is posted.
            val isConnected = activeNetworkInfo?.isConnected ?: false
            postValue(isConnected)
            // Removes a callback left from an earlier activation before registering a new one, so
            // two callbacks are not left registered together.
            if (registered) {
                try {
                    unregisterNetworkCallback(networkConnectionCallback)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                registered = false
            }
            registered = true
            networkConnectionCallback = ConnectivityCallback(this@NetworkStatusLiveData, 2)
            registerDefaultNetworkCallback(networkConnectionCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (registered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkConnectionCallback)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            registered = false
        }
    }

    companion object {
        const val NO_NETWORK = 0
    }
}
