// Stand-ins for GMS's client base classes (obfuscated library internals named by the tree): a client with its minimum
// Play services version, and one bound to a remote service.
package gmsclient

abstract class ApiClient {
    open fun getMinApkVersion(): Int = 12451000
}

abstract class ServiceClient : ApiClient() {
    abstract fun getService(): Any?
}
