// Stands in for an R8-merged Play services failure listener (obfuscated): hands a task's failure to the listener.
package listeners

import com.google.android.gms.tasks.OnFailureListener
import platform.ResultListener

class FailureForwarder(private val listener: ResultListener, private val kind: Int) : OnFailureListener {
    override fun onFailure(error: Exception) = listener.onFailure(error)
}
