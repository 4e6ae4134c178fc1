/*
 * Tells whether a list of connections holds any IPv4 or IPv6 address, either across all entries or
 * only those whose type is WIFI.
 */
package unnamed

import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE

/**
 * An empty list, or entries with no addresses, give false.
 */
fun hasIpv4(list: List<WifiConnectionInfo>): Boolean = list.any { info -> info.ipAddresses.any { it.ipv4 != null } }

fun hasIpv6(list: List<WifiConnectionInfo>): Boolean = list.any { info -> info.ipAddresses.any { it.ipv6 != null } }

fun hasWifiIpv4(list: List<WifiConnectionInfo>): Boolean = hasIpv4(filterWifi(list))

fun hasWifiIpv6(list: List<WifiConnectionInfo>): Boolean = hasIpv6(filterWifi(list))

fun filterWifi(list: List<WifiConnectionInfo>): List<WifiConnectionInfo> = list.filter { it.connectType == NETWORK_CONNECT_TYPE.WIFI }
