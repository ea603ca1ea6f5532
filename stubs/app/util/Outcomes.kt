// Stand-in for the device-signal SDK's safe-call helper (library internal named by the tree).
package app.util

import app.fetch.ErrorResult
import app.fetch.Result
import app.fetch.SuccessResult

object Outcomes {
    @JvmStatic
    fun capture(block: () -> Any?): Result = try {
        SuccessResult(block())
    } catch (e: Throwable) {
        ErrorResult(e)
    }
}
