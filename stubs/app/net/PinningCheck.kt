// Stand-in for OkHttp internals as the tree names them (MultiTaskRunner kinds 4-5): the certificate
// pinner's chain cleaner (CertificatePinner.certificateChainCleaner is internal to OkHttp), the
// handshake's peer certificates and the connection address.
package app.net

import java.security.cert.Certificate

interface ChainCleaner {
    fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}

class PinningCheck(@JvmField val chainCleaner: ChainCleaner?)

class HandshakeInfo(private val certificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = certificates
}

class ConnectionAddress(@JvmField val url: okhttp3.HttpUrl)
