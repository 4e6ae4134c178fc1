package unnamed

import java.net.InetSocketAddress
import java.net.Socket

class DnsPinger {
    companion object {
        // The `tools.ping.hosts` setting (ToolsSettings), when set, replaces these servers, so a
        // run can point the ping at its own host.
        private val dnsServersHolder by lazy {
            ToolsSettings.pingHosts() ?: listOf(
                InetSocketAddress("223.5.5.5", 53),
                InetSocketAddress("223.6.6.6", 53),
                InetSocketAddress("119.29.29.29", 53),
                InetSocketAddress("123.125.81.6", 53),
                InetSocketAddress("8.8.8.8", 53),
                InetSocketAddress("8.8.4.4", 53),
            )
        }

        val dnsServers get() = dnsServersHolder

        /**
         * Returns the connect time in ms and the address of the first server accepting a TCP
         * connection within timeout. Returns null if none does. fast shuffles the order.
         */
        fun pingFastest(timeout: Int = 300, fast: Boolean = false): Pair<Int, InetSocketAddress>? {
            val servers = dnsServers.toMutableList()
            for (dns in if (fast) servers.shuffled() else servers) {
                val socket = Socket()
                try {
                    val timeStart = System.currentTimeMillis()
                    socket.connect(dns, timeout)
                    // Elapsed wall-clock milliseconds, for example 42 when the connect returned 42
                    // ms after timeStart.
                    val timeUsage = System.currentTimeMillis().minus(timeStart).toInt()
                    return Pair(timeUsage, dns)
                }
                // Connection failed or timed out: try the next server
                catch (e: Exception) {
                }
                finally {
                    // The finally block also runs after the return above, so the socket is closed
                    // on success too.
                    socket.close()
                }
            }

            return null
        }
    }
}
