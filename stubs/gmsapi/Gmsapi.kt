// Stand-ins for GMS's API-manager internals under the tree's names (obfuscated library internals): the remote call a
// registration runs, the pending progress-dialog connection, and the listener holder, key and registration data under
// the names MapServiceHolder gives them.
package gmsapi

import android.os.Handler
import gmsclient.ApiClient
import java.util.concurrent.atomic.AtomicReference

typealias HeldListener = f8.l_2
typealias HeldListenerKey = f8.j_2
typealias RegistrationData = registration.RegistrationBuilder

interface RemoteOperation {
    fun dispatch(client: ApiClient, result: Any?)
}

class ConnectionManager(@JvmField val handler: Handler)

class PendingConnection(@JvmField val manager: ConnectionManager) {
    @JvmField val pending = AtomicReference<Any?>()
}
