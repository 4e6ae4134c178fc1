package unnamed

/**
 * The app's local stores.
 */
object StorageRegistry {
    fun from(app: Any?): StorageRegistry = this

    /** The cache of scanned Wi-Fi networks. */
    fun scanStorage(): ScanCache = ScanCache.load() ?: ScanCache()
}

/**
 * Writes scanned networks into the scan cache.
 */
class LocalStores private constructor(private val cache: ScanCache) {

    /** Adds [items] to the cache (newer records replace older ones), trims it and saves it. */
    fun saveAll(items: List<ScanResultInfo>) {
        val now = System.currentTimeMillis()
        cache.addAll(items.map { info ->
            ScanedWifiRecord(
                WifiRecord(info.key(), null, null),
                (info as? CapabilityProvider)?.getCapabilities() ?: "",
                ScanTime(now)
            )
        })
        if (!cache.trimToLimit()) cache.save()
    }

    companion object {
        fun of(cache: ScanCache): LocalStores = LocalStores(cache)
    }
}
