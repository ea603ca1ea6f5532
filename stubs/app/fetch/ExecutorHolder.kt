// Stand-in for the device-signal SDK's shared background executor (library internal named by the tree).
package app.fetch

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorHolder {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
