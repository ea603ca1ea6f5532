/*
 * Groups static helpers: priority-filtered console logging, a non-negative depth counter, a
 * token-driven refresh, a theme choice read from manifest metadata, chunk bookkeeping on the `g_2`
 * and `h_2` types, and saving and restoring coroutine thread-context elements. All log wrappers
 * funnel into `logMessage`, which prints to standard output only when the priority reaches
 * `level`. The thread-context helpers work as a pair: the state returned by
 * `updateThreadContextValue` must later be passed unchanged, with the same context, to
 * `restoreThreadContext`.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import com.lorenzo.android.R
import dm.g_2
import dm.h_2
import em.c_2
import app.dispatch.v
import k5.t0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import rq.b0_2
import app.dispatch2.y_2
import app.order.w_2
import vk.i_2
import app.services.f1_2
import app.services.u0_2

object Diagnostics {

    /**
     * `logger` starts out as this instance; `logMessage` casts `logger` to `w_2`, so any
     * replacement must also be a `w_2`.
     */
    @JvmField
    val logHandler: w_2 = w_2(6)

    /**
     * Minimum priority that is printed. With 5 (WARN in `levelNames`), the verbose, debug and info
     * wrappers print nothing, while `logError` at 6 prints.
     */
    @JvmField
    var level = 5

    @JvmField
    var logger: i_2 = logHandler

    @JvmField
    var depth = 0

    @JvmField
    val EMPTY_BYTES = ByteArray(0)

    // Display names indexed by log priority
    @JvmField
    val levelNames = arrayOf("", "", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT")

    @JvmStatic
    fun logVerbose(tag: String?, message: String?) {
        logMessage(tag, 2, message, null)
    }

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        logMessage(tag, 3, message, null)
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        logMessage(tag, 4, message, null)
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        logMessage(tag, 6, message, null)
    }

    @JvmStatic
    fun decrementDepth() {
        // The guard keeps `depth` at zero or above even when decrements outnumber increments.
        if (depth > 0) {
            depth--
        }
    }

    // Without an active token the stored value is reset, otherwise it is requested again for the token
    @JvmStatic
    fun refreshForCurrentToken() {
        val token = l5.m_2.m()
        // A null token skips both branches, so nothing is reset or requested.
        if (token != null) {
            if (!l5.m_2.s()) {
                t0_2.e.D().a(null, true)
                return
            }
            u0_2.s(ka.e_2(), token.e)
        }
    }

    @JvmStatic
    fun initWebDialogTheme(context: Context) {
        // A missing package ends the method silently, leaving `f1_2.r` unchanged.
        val applicationInfo = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return
        }
        if (applicationInfo?.metaData == null) {
            return
        }
        // A theme is chosen only while `f1_2.r` is still zero, so an earlier choice is kept.
        // `getInt` returns 0 for an absent key, which selects the bundled default style.
        if (f1_2.r == 0) {
            var theme = applicationInfo.metaData.getInt("com.facebook.sdk.WebDialogTheme")
            if (theme == 0) {
                theme = R.style.com_facebook_activity_theme
            }
            f1_2.r = theme
        }
    }

    @JvmStatic
    fun g_2.completeReadChunk(current: c_2) {
        // Completing the receiver itself needs no bookkeeping.
        if ((current as Any) === this) {
            return
        }
        val writePosition = current.c
        val readPosition = current.b
        // When `current.c` does not exceed `current.b`, the chunk has nothing left between those
        // positions and is handed to `this.n`.
        if (writePosition <= readPosition) {
            this.n(current)
        } else {
            val limit = current.e
            val capacity = current.f
            // Less than 8 bytes left after the limit: move the remaining bytes in front of the next chunk
            if (capacity - limit < 8) {
                val next = current.h()
                if (next != null) {
                    val remaining = current.c - current.b
                    val moved = Math.min(remaining, 8 - (capacity - current.e))
                    if (next.d >= moved) {
                        next.d(next.b - moved)
                        if (remaining > moved) {
                            current.e = capacity
                            this.e = current.c
                            this.l0(this.f + moved)
                            return
                        }
                        this.m0(next)
                        this.l0(this.f - (next.c - next.b - moved))
                        current.f()
                        current.j(this.a)
                        return
                    }
                }
                // Reached when there is no next chunk or its `d` is smaller than `moved`.
                this.o(current)
            } else {
                // With at least 8 bytes after the limit, only the receiver's `d` is updated to the
                // read position.
                this.d = readPosition
            }
        }
    }

    @JvmStatic
    fun g_2.prepareReadChunk(minSize: Int): c_2? {
        return this.b0(minSize, this.A())
    }

    @JvmStatic
    fun g_2.nextReadChunk(current: c_2): c_2? {
        if ((current as Any) === this) {
            // When passed the receiver itself, it returns itself while `d != e` or `f` is nonzero,
            // and null otherwise.
            return if (this.d != this.e || this.f != 0L) this as c_2 else null
        }
        return this.n(current)
    }

    @JvmStatic
    fun h_2.prepareWriteChunk(capacity: Int, current: c_2?): c_2 {
        if (current != null) {
            // `g()` runs only when a current chunk is supplied, and always before `n(capacity)`
            // allocates the next one.
            this.g()
        }
        return this.n(capacity)
    }

    @JvmStatic
    fun logMessage(tag: String?, priority: Int, message: String?, throwable: Throwable?) {
        if (priority >= level) {
            logger as w_2
            val out = System.out
            // `priority` indexes `levelNames` directly: values outside 0..7 throw, and priorities
            // 0 and 1 print "(): ".
            out.print("(" + levelNames[priority] + "): ")
            if (!tag.isNullOrEmpty()) {
                out.print(tag + ": ")
            }
            if (!message.isNullOrEmpty()) {
                out.print(message)
            }
            out.println()
            // The stack trace goes to the same stream after the message line, keeping both
            // together.
            throwable?.printStackTrace(out)
        }
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // `NO_THREAD_ELEMENTS` means the update step found no elements, so nothing needs
        // restoring.
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState is b0_2) {
            // Restore the elements in reverse order of their update
            for (i in oldState.c.size - 1 downTo 0) {
                oldState.c[i]!!.restoreThreadContext(context, oldState.b[i])
            }
            return
        }
        // Otherwise a single element, found by folding with `y_2.r`, receives `oldState` directly.
        val element = context.fold<Any?>(null, y_2.r) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }

    /**
     * A marker compared by identity in `restoreThreadContext` and returned by
     * `updateThreadContextValue`.
     */
    @JvmField
    val NO_THREAD_ELEMENTS = v("NO_THREAD_ELEMENTS", 4)

    @JvmStatic
    fun getInitialContextElement(context: CoroutineContext): Any {
        // The fold starts at 0 and combines with `y_2.l`; `!!` throws if the fold yields null.
        return context.fold<Any?>(0, y_2.l)!!
    }

    @JvmStatic
    fun updateThreadContextValue(context: CoroutineContext, valueX: Any?): Any? {
        // A null argument is replaced by the value folded from the context itself.
        val value = valueX ?: getInitialContextElement(context)
        return when {
            // Identity with 0 works for the boxed 0 produced by the fold, because the JVM caches
            // boxed small integers.
            value === 0 -> {
                NO_THREAD_ELEMENTS
            }

            // Any other `Int` builds a `b0_2` from the context and that value, and `y_2.x` is
            // folded into it. `restoreThreadContext` unwinds this same state later.
            value is Int -> {
                context.fold(
                    b0_2(context, value),
                    y_2.x,
                )
            }

            else -> {
                (value as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }
}
