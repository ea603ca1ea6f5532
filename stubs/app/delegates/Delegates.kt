// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Property delegation to a storage lazy value (kotlin-reflect's storage getValue).
package app.delegates

import app.storage.LazyValue
import kotlin.reflect.KProperty

operator fun <T> LazyValue<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
