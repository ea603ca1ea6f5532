// Stand-in for play-services' result converter interface, named by the tree.
package parcelable

import com.google.android.gms.common.api.Result

interface ResultHandler {
    fun convert(status: Result): Any?
}
