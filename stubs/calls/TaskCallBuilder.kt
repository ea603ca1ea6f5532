// Stands in for Play services' TaskApiCall builder internals (obfuscated): the call's required features and
// method key.
package calls

class TaskCall(val features: List<String>, val methodKey: Int)

class TaskCallBuilder {
    var features: List<String> = emptyList()
    var methodKey = 0

    fun build() = TaskCall(features, methodKey)
}
