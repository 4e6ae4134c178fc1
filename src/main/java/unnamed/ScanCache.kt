/*
 * Keeps scanned Wi-Fi records keyed by the hash of their BSSID, stores them as JSON in user
 * preferences and reads them back. A record with a known BSSID replaces the old one. trimToLimit
 * drops the oldest scans beyond MAX_ENTRIES and saves only when it removed something. load returns
 * null when nothing is stored or decoding fails.
 */
package unnamed

class ScanCache {
    @JsonField(value = "1")
    val entries = mutableMapOf<Int, ScanedWifiRecord>()

    fun addAll(items: List<ScanedWifiRecord>) {
        for (item in items) {
            val key = item.wifi.info.bssid.hashCode()
            entries[key] = item
        }
    }

    fun trimToLimit(): Boolean {
        // With 305 entries the excess is 5, so the five smallest timeScaned records are removed
        // and true is returned; at 300 or fewer nothing changes.
        val excess = entries.size - MAX_ENTRIES
        if (excess > 0) {
            // Drop the records with the oldest scan time beyond the limit
            val toRemove = entries.values.sortedWith(TimestampComparator()).take(excess)
            for (item in toRemove) {
                val key = item.wifi.info.bssid.hashCode()
                entries.remove(key)
            }
            save()
        }
        return excess > 0
    }

    fun save() {
        val prefs = getUserManager(getApplication())
        // If toJson yields null the stored string stays as it was, but flush still runs.
        JsonSafeParser.toJson(this)?.let { prefs.putString(getCacheKey(), it) }
        getUserManager(getApplication()).flush()
    }

    private class TimestampComparator : Comparator<ScanedWifiRecord> {
        override fun compare(left: ScanedWifiRecord, right: ScanedWifiRecord): Int {
            return NumberUtils.compare(left.timeScaned, right.timeScaned)
        }
    }

    companion object {
        const val MAX_ENTRIES = 300
        fun getCacheKey(): String {
            return "::link::wifi::local::user_scaned"
        }

        fun load(): ScanCache? {
            val raw = getUserManager(getApplication()).getString(getCacheKey()) ?: return null
            return try {
                // Registered types are decoded through a type token, others by class
                TypeRegistry.all().firstOrNull { it == ScanCache::class || ClassMembers.isSubclassOf(it, ScanCache::class) }
                    ?.let {
                        JsonSupport.getCodec()
                            .fromJsonType<ScanCache>(raw, object : TypeToken<ScanCache?>() {}.type)
                    }
                    ?: JsonSupport.getCodec().fromJsonClass(raw, ScanCache::class.java)
            } catch (e: Exception) {
                // The failure goes to the parser's error handler, if one is set, before null is
                // returned.
                JsonSafeParser.getErrorHandler()?.invoke(e)
                null
            }
        }
    }
}
