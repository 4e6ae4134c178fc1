package unnamed

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL

/**
 * A probe address. An IPv4-only target is known to have no IPv6 address; for others the address
 * families are looked up (once, on first use) through DNS.
 */
class UrlTarget(val url: URL, private val ipv4Only: Boolean = false) {

    private val addresses: List<InetAddress> by lazy {
        try {
            InetAddress.getAllByName(url.host).toList()
        } catch (e: Exception) {
            Logger.warn("network", "解析域名失败: ${url.host} $e")
            emptyList()
        }
    }

    fun hasIpv4(): Boolean = ipv4Only || addresses.any { it is Inet4Address }

    fun hasIpv6(): Boolean = !ipv4Only && addresses.any { it is Inet6Address }

    override fun toString(): String = url.toString()

    companion object {
        fun fromUrl(url: URL): UrlTarget = UrlTarget(url)
    }
}
