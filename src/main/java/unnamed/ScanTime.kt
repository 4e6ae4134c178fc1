package unnamed

/**
 * When a Wi-Fi was scanned (ms since the epoch).
 */
data class ScanTime(@FieldKey("1") val time: Long) : Comparable<ScanTime> {
    override fun compareTo(other: ScanTime): Int = time.compareTo(other.time)
}
