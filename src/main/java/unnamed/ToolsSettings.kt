package unnamed

import java.net.InetSocketAddress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Addresses and limits of the Wi-Fi tools (speed test, DNS ping). Each one is a setting, read from
 * a system property, so a run or a test can point it at its own host. Where the code names its own
 * address (the DNS servers, the static pages), that stays the default; the speed-test server, which
 * the code doesn't name, defaults to this machine (loopback).
 *
 * - `tools.speedtest.base`: base URL of the speed-test download server
 * - `tools.speedtest.server`: name of the server entry to use (default "ustc")
 * - `tools.speedtest.threads`: parallel downloads
 * - `tools.speedtest.seconds`: test duration
 * - `tools.ping.hosts`: comma-separated host:port list that replaces the delay test's DNS servers
 * - `tools.static.base`: base URL that replaces the static pages' host (router admin help, share rules)
 */
object ToolsSettings {
    const val SPEEDTEST_BASE = "tools.speedtest.base"
    const val SPEEDTEST_SERVER = "tools.speedtest.server"
    const val SPEEDTEST_THREADS = "tools.speedtest.threads"
    const val SPEEDTEST_SECONDS = "tools.speedtest.seconds"
    const val PING_HOSTS = "tools.ping.hosts"
    const val STATIC_BASE = "tools.static.base"

    private fun setting(key: String, default: String): String =
        System.getProperty(key)?.takeIf { it.isNotBlank() } ?: default

    fun speedTestBase(): String = setting(SPEEDTEST_BASE, "http://127.0.0.1:8080").trimEnd('/')

    fun speedTestServer(): String = setting(SPEEDTEST_SERVER, "ustc")

    fun speedTestThreads(): Int = setting(SPEEDTEST_THREADS, "3").toIntOrNull()?.coerceAtLeast(1) ?: 3

    fun speedTestDuration(): Duration = (setting(SPEEDTEST_SECONDS, "10").toIntOrNull()?.coerceAtLeast(1) ?: 10).seconds

    /**
     * Null when the setting is not given (the caller keeps its own servers). Entries without a
     * port use 53; unreadable entries are skipped.
     */
    fun pingHosts(): List<InetSocketAddress>? =
        System.getProperty(PING_HOSTS)?.takeIf { it.isNotBlank() }?.split(',')?.mapNotNull { entry ->
            val e = entry.trim()
            if (e.isEmpty()) return@mapNotNull null
            val i = e.lastIndexOf(':')
            if (i > 0) {
                val port = e.substring(i + 1).toIntOrNull() ?: return@mapNotNull null
                InetSocketAddress(e.substring(0, i), port)
            } else {
                InetSocketAddress(e, 53)
            }
        }

    /**
     * [url] with its scheme, host and port replaced by the `tools.static.base` setting, keeping the
     * path: "https://static.app.example/wifi_admin.html" becomes "<base>/wifi_admin.html". Without
     * the setting, [url] is returned as it is.
     */
    fun page(url: String): String = atBase(STATIC_BASE, url)
}
