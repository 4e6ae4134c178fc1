/*
 * Builds, on first use, one fixed list of seven HTTP probes, some paired with an expected status
 * of 200 and expected body text. It also offers filters that split any probe list by whether each
 * probe's target reports IPv4 and/or IPv6 support. Every probe address goes through probeUrl, so
 * one system property can send all probes to another host while keeping their paths. The filters
 * keep the input order and return new lists. A dual-stack probe lands in both the filterDualStack
 * and filterIpv6 results.
 */
package unnamed

import java.net.URL

object ConnectivityProbes {
    /**
     * The lazy delegate builds the list once, on the first getProbes call. The system property is
     * read at that moment, so setting it afterwards changes nothing.
     */
    @get:JvmName("probeList")
    private val probes by lazy {
        listOf(
            // `Generate 204 Android`
            UrlConnectTest(
                UrlTarget(probeUrl("http://connectivitycheck.platform.hicloud.com/generate_204"), true)
            ),
            UrlConnectTest(
                UrlTarget(probeUrl("http://connect.rom.miui.com/generate_204"), true)
            ),
            UrlConnectTest(
                UrlTarget(probeUrl("http://wifi.vivo.com.cn/generate_204"), true)
            ),
            // `Success Apple`
            UrlConnectTest(
                UrlTarget.fromUrl(probeUrl("http://captive.apple.com")),
                200,
                "<BODY>Success</BODY>"
            ),
            UrlConnectTest(
                UrlTarget.fromUrl(probeUrl("http://www.apple.com/library/test/success.html")),
                200,
                "<BODY>Success</BODY>"
            ),
            // `Generate 204 Cloudflare`
            UrlConnectTest(
                UrlTarget.fromUrl(probeUrl("http://cp.cloudflare.com"))
            ),
            // `Success Firefox`
            UrlConnectTest(
                UrlTarget.fromUrl(probeUrl("http://detectportal.firefox.com/success.txt")),
                200,
                "success"
            ),
        )
    }

    /**
     * A probe address: [default], or, when the system property "wifi.probe.host" is set (e.g.
     * "http://127.0.0.1:8080"), the same path on that host.
     */
    private fun probeUrl(default: String): URL {
        // An unset or empty property returns the default unchanged.
        val host = System.getProperty("wifi.probe.host")?.takeIf { it.isNotEmpty() } ?: return URL(default)
        // URL.file is the path plus any query, and the trailing slash is trimmed to avoid a double
        // slash. For example, host "h/" with a default ending "/generate_204" gives
        // "h/generate_204". A default with no path keeps only the host.
        return URL(host.trimEnd('/') + URL(default).file)
    }

    fun getProbes(): List<UrlConnectTest> {
        return probes
    }

    /**
     * 双栈站点
     * @return List<UrlConnectTest>
     */
    fun filterDualStack(probes: List<UrlConnectTest>): List<UrlConnectTest> {
        return mutableListOf<UrlConnectTest>().apply {
            probes.forEach {
                // Both families must be reported for a probe to count as dual stack.
                if (it.url.hasIpv4() && it.url.hasIpv6()) {
                    add(it)
                }
            }
        }
    }

    /**
     * 单栈IPv4站点
     * @return List<UrlConnectTest>
     */
    fun filterIpv4Only(probes: List<UrlConnectTest>): List<UrlConnectTest> {
        return mutableListOf<UrlConnectTest>().apply {
            probes.forEach {
                // Probes that also report IPv6 are left out, so this list and filterDualStack
                // never share a probe.
                if (it.url.hasIpv4() && !it.url.hasIpv6()) {
                    add(it)
                }
            }
        }
    }

    /**
     * IPv6站点
     * @return List<UrlConnectTest>
     */
    fun filterIpv6(probes: List<UrlConnectTest>): List<UrlConnectTest> {
        return mutableListOf<UrlConnectTest>().apply {
            probes.forEach {
                // Any IPv6 support qualifies, so dual-stack probes appear here too.
                if (it.url.hasIpv6()) {
                    add(it)
                }
            }
        }
    }
}
