// Stand-in for the payment SDK (not served; its network layer is in the tree): the server the SDK talks to.
// The app's server setting (system property api.server) stands in for the SDK's own hosts.
package com.peldalio.shared.util

class Environment(val baseUrl: String) {
    companion object {
        fun fromServerSetting() = Environment(System.getProperty("api.server", "https://api.platform.example/"))
    }
}
