// Stands in for R8-merged library helpers (obfuscated): navigation-compose's hand-over of a destination's
// argument types, and a Play services request run to its result.
package coroutines

import requests.VersionedRequest

object SharedHelpers {
    /** Hands the argument types to [receiver], a function of them. */
    @Suppress("UNCHECKED_CAST")
    fun withArgumentTypes(receiver: Any?, argumentTypes: Map<String, Any?>): Any? =
        (receiver as (Map<String, Any?>) -> Any?)(argumentTypes)

    fun blockingResult(request: VersionedRequest): Result<Unit> = runCatching { request.run() }
}
