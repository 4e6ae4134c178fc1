package unnamed

/**
 * Keeps the list of connected networks that the network receiver reports.
 */
interface StateController {
    fun updateConnections(connections: List<WifiConnectionInfo>)

    fun connections(): List<WifiConnectionInfo>
}
