package unnamed

/**
 * A source of Wi-Fi locations from the server: the networks near the last location, and those
 * inside a map area.
 */
interface ScanSource {
    val id: ModuleId

    val enabled: Boolean

    val priority: Int

    fun loadNearbyWifis(): PendingResult<List<ScanResultInfo>>

    fun loadWifisInBounds(northEast: Measurement, southWest: Measurement): PendingResult<List<WifiEntry>>
}
