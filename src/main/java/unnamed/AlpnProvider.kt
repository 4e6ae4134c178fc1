/*
 * Adapts OkHttp's ALPN handling to the Android platform API from Android 10 (Q). The companion
 * builds an adapter only when running on Android at that level. configureProtocols turns on
 * session tickets and writes the ALPN protocol names into the socket's SSL parameters.
 * getSelectedProtocol reads back the negotiated protocol.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
class AlpnProvider : SocketAdapter {
    companion object FACTORY {
        fun create(): SocketAdapter? = if (isAvailable) AlpnProvider() else null

        val isAvailable: Boolean
            get() = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }

    @SuppressLint("NewApi")
    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            val protocolNames = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslParameters.applicationProtocols = protocolNames
            // The getter returns a copy of the parameters, so the edited copy must be set back for
            // the protocols to apply.
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A platform IllegalArgumentException is rethrown as IOException, so callers handle it
            // as an I/O failure.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSocketSupported(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override val isSupported: Boolean get() = FACTORY.isAvailable
}
