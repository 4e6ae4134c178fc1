package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Sets up ALPN on the sockets of one TLS implementation.
 */
interface SocketAdapter {
    val isSupported: Boolean

    fun isSocketSupported(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
