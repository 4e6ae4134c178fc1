package unnamed

import com.dalvenix.link.foundation.kernel.OUI_FACTORY

/**
 * A device that answered on the local subnet: its host name, IP and maker (from the MAC prefix).
 */
data class NeighbourDevice(val name: String?, val ip: String, val factory: OUI_FACTORY)
