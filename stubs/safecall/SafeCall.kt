// Stand-in for the device-signal SDK's runCatching helper (library internal named by the tree): the thunk's value as a
// success, or what it threw as an error.
package safecall

import app.fetch.ErrorResult
import app.fetch.Result
import app.fetch.SuccessResult
import app.functions.ThunkSupplier

class SafeCall {
    companion object {
        @JvmStatic
        fun run(thunk: ThunkSupplier): Result = try {
            SuccessResult(thunk.invoke())
        } catch (t: Throwable) {
            ErrorResult(t)
        }
    }
}
