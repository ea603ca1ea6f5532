// Stands in for Ktor's PLUGIN_INSTALLED_LIST (internal to ktor-client-core): the key of a client's installed plugins.
package plugins

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

object PluginKeys {
    val installed = AttributeKey<Attributes>("ApplicationPluginRegistry")
}
