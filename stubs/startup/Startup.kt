// Stand-ins for a library's startup executor and its startup task (obfuscated library internals named by the tree): the
// task counts down the latch its holder keeps in value.
package startup

import app.services.MapServiceHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class StartupExecutors {
    companion object {
        private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

        @JvmStatic fun background(): Executor = executor
    }
}

class StartupTask {
    fun run(holder: Any?): Any? {
        ((holder as MapServiceHolder).value as CountDownLatch).countDown()
        return null
    }

    companion object {
        @JvmField val INSTANCE = StartupTask()
    }
}
