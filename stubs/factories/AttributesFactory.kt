// Stands in for Ktor's R8-merged attributes factory (obfuscated): a new concurrent attribute map.
package factories

import io.ktor.util.Attributes

object AttributesFactory {
    val instance: () -> Attributes = { Attributes(true) }
}
