package unnamed

/**
 * A change of the scanned Wi-Fi list: the routers added, removed and updated, and the whole
 * current list.
 */
data class ScanUpdate(
    val added: List<ScanResultItem> = emptyList(),
    val removed: List<ScanResultItem> = emptyList(),
    val updated: List<ScanResultItem> = emptyList(),
    val current: List<ScanResultItem> = emptyList(),
)
