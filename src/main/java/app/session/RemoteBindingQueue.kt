/*
 * Queues work for a remote session until one is bound. enqueue runs a request at once when remote
 * is set; otherwise it stores the request, merges its arguments into savedArgs and calls
 * bindRemote. bindRemote needs activity and listener set and no session yet. It creates the
 * session, hands it to the listener, then passes each queued ready-callback to the session's
 * delegate and empties the queue.
 */
package app.session

import android.app.Activity
import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import androidx.fragment.app.Fragment
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.MapsInitializer
import app.lifecycle.ActivityCallback
import app.lifecycle.PendingRequest
import app.parcel.ParcelHelper
import java.util.LinkedList
import kotlin.jvm.internal.i0_2

class RemoteBindingQueue(val fragment: Fragment) {
    val defaultListener: ActivityCallback = ActivityCallback(this, 0)
    var savedArgs: Bundle? = null
    val queuedRequests = ArrayList<SessionReadyCallback>()
    var pendingRequests: LinkedList<PendingRequest>? = null
    var listener: ActivityCallback? = null
    var remote: RemoteSession? = null
    var activity: Activity? = null

    // Drops queued requests from the tail whose stage is at or beyond the given one.
    fun trimPendingRequests(i: Int) {
        // pendingRequests must already exist, which enqueue ensures, and only the tail is trimmed:
        // stages [3, 1, 2] with i = 2 drop 2, stop at 1 and keep [3, 1].
        while (pendingRequests!!.isNotEmpty() && pendingRequests!!.last.stage() >= i) {
            pendingRequests!!.removeLast()
        }
    }

    fun enqueue(bundle: Bundle?, pendingRequest: PendingRequest) {
        if (remote != null) {
            pendingRequest.run()
        } else {
            if (pendingRequests == null) {
                pendingRequests = LinkedList()
            }
            pendingRequests!!.add(pendingRequest)
            if (bundle != null) {
                if (savedArgs == null) {
                    // The first bundle is cloned so later putAll calls leave the caller's bundle
                    // unchanged, and later keys override earlier ones, so {a=1} then {a=2, b=3}
                    // gives {a=2, b=3}.
                    savedArgs = bundle.clone() as Bundle
                } else {
                    savedArgs!!.putAll(bundle)
                }
            }
            listener = defaultListener
            bindRemote()
        }
    }

    fun bindRemote() {
        if (activity == null || listener == null || remote != null) {
            return
        }
        val activity = activity
        try {
            MapsInitializer.initialize(activity!!)
            val session = i0_2.e(activity).newSessionDelegate(ObjectWrapper.wrap(activity))
            // With no session nothing is flushed, and queuedRequests keeps its callbacks for a
            // later call.
            if (session == null) {
                return
            }
            listener!!.onRemoteCreated(RemoteSession(fragment, session))
            for (callback in queuedRequests) {
                // Read with !!, so onRemoteCreated is expected to have set remote by this point.
                val remote = remote!!
                try {
                    val delegate = remote.delegate
                    val binder = SessionReadyCallbackBinder(callback)
                    val data = delegate.obtainData()
                    ParcelHelper.writeStrongBinder(data, binder)
                    // Hands the waiting callback over to the remote delegate.
                    delegate.transactVoid(12, data)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // Cleared only after every callback was handed over; a RemoteException above skips
            // this and leaves the queue intact.
            queuedRequests.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        } catch (unused: GooglePlayServicesNotAvailableException) {
            // Services are unavailable; stay unbound.
        }
    }
}
