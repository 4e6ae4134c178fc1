package unnamed

/**
 * Where the map page gets the Wi-Fi spots inside the visible bounds.
 */
object MapServices {
    private val source: ScanSource by lazy { WifiScanSource() }

    fun getService(): ScanSource = source
}
