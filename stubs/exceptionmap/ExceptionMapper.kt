// Stand-in for GMS's merged status-to-exception mapper (obfuscated library internal named by the tree): kind 24 maps a
// failed Status to an ApiException (ApiExceptionMapper).
package exceptionmap

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class ExceptionMapper(@JvmField val kind: Int) {
    fun getException(status: Status): Exception = ApiException(status)
}
