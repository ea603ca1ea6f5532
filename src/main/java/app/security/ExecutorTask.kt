/*
 * Wraps a Runnable in one of two modes: mode 0 runs it and catches any Exception, handing it to
 * n_2.e, and mode 1 sets the thread priority to the default of 0 first.
 */
package app.security

import android.os.Process

import kotlin.jvm.internal.n_2

 class ExecutorTask : Runnable {
    @JvmField
    val mode: Int
    @JvmField
    val task: Runnable

    constructor(task: Runnable) {
        this.task = task
        this.mode = 0
    }

    constructor(task: Runnable, priority: Int) {
        this.task = task
        this.mode = 1
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                try {
                    task.run()
                } catch (e: Exception) {
                    n_2.e("Executor", "Background execution failure.", e)
                }
            }
            else -> {
                Process.setThreadPriority(0)
                task.run()
            }
        }
    }
}
