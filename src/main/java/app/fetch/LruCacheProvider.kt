/*
 * Each call creates a new IndexedHandler(20) and puts that one instance in both handler slots of a
 * HandlerPair, with false.
 */
package app.fetch

import app.handlers.IndexedHandler

object LruCacheProvider : () -> Any {

    override fun invoke(): Any {
        val handler = IndexedHandler(20)
        return HandlerPair(handler, handler, false)
    }
}
