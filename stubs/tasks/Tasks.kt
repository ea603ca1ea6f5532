// Stand-ins for the GMS Tasks API under the tree's merged names (obfuscated library internals): a task, its source, and
// the completion listener and continuation interfaces.
package tasks

import java.util.concurrent.Executor

fun interface CompleteListener {
    fun onComplete(task: Task<*>)
}

fun interface TaskContinuation {
    fun then(task: Task<*>): Any?
}

class Task<T> {
    private var done = false
    private var value: Any? = null
    private var error: Exception? = null
    private val listeners = ArrayList<Pair<Executor, CompleteListener>>()

    fun isComplete(): Boolean = synchronized(this) { done }
    fun succeeded(): Boolean = synchronized(this) { done && error == null }
    fun result(): Any? = synchronized(this) { error?.let { throw RuntimeException(it) }; value }
    fun exception(): Exception? = synchronized(this) { error }

    internal fun finish(result: Any?, failure: Exception?): Boolean {
        val run: List<Pair<Executor, CompleteListener>>
        synchronized(this) {
            if (done) return false
            done = true
            value = result
            error = failure
            run = ArrayList(listeners)
            listeners.clear()
        }
        run.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
        return true
    }

    fun h(executor: Executor, listener: CompleteListener): Task<T> {
        val now = synchronized(this) { if (!done) listeners.add(executor to listener); done }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    /** A task completed by the continuation's result (a task's own outcome when it returns a task). */
    fun chain(executor: Executor, continuation: TaskContinuation): Task<Any?> {
        val next = TaskSource()
        h(executor) { task ->
            try {
                val out = continuation.then(task)
                if (out is Task<*>) out.h(executor) { t -> next.task.finish(t.value, t.error) } else next.setResult(out)
            } catch (e: Exception) {
                next.setException(e)
            }
        }
        return next.task
    }
}

open class TaskSource {
    @JvmField val task = Task<Any?>()

    fun setResult(result: Any?) {
        task.finish(result, null)
    }

    fun setException(e: Exception) {
        task.finish(null, e)
    }

    fun trySetResult(result: Any?): Boolean = task.finish(result, null)
}
