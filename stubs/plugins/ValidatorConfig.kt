// Stands in for Ktor's HttpCallValidator config and default response validator (their members are internal to
// ktor-client-core): whether non-2xx responses fail, and the validators.
package plugins

class ValidatorConfig {
    var expectSuccess = false
    val validators = mutableListOf<Any>()
}

/** Ktor's default response validator, added to the config; [handler] is its exception handler. */
class DefaultResponseValidator(val handler: ((Throwable) -> Unit)?)
