/*
 * Holds an address, proxy and socket address, compared by value over all three. usesHttpProxy
 * reports a TLS address, one whose sslSocketFactory is set, reached through an HTTP proxy.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class Route(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress,
) {
    override fun equals(other: Any?): Boolean {
        return other is Route && other.address == this.address && other.proxy == this.proxy && other.socketAddress == this.socketAddress
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using 17 and 31, so equal routes
        // hash equally.
        var result = 17
        result = 31 * result + this.address.hashCode()
        result = 31 * result + this.proxy.hashCode()
        result = 31 * result + this.socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{" + this.socketAddress + "}"
    }

    fun usesHttpProxy(): Boolean {
        return this.address.sslSocketFactory != null && this.proxy.type() === Proxy.Type.HTTP
    }
}
