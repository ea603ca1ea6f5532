// Stands in for Ktor's HttpClient internals (its config is internal to ktor-client-core): the client's
// attributes, its config with the plugin configurations, and its job.
package client

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class ClientConfig {
    val pluginConfigurations = mutableMapOf<AttributeKey<*>, (Any?) -> Unit>()
    var expectSuccess = false
}

class ClientCore(val config: ClientConfig) {
    val attributes = Attributes(true)
    val job: Job = SupervisorJob()
}
