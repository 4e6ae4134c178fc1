package unnamed

import android.net.Network

/**
 * A network known to the system (wraps Android's Network).
 */
class NetworkHandle(val network: Network) {
    override fun equals(other: Any?): Boolean = other is NetworkHandle && other.network == network

    override fun hashCode(): Int = network.hashCode()

    override fun toString(): String = "NetworkHandle($network)"
}
