/*
 * Scanned Wi-Fi entry with its capabilities and scan time, whose fields are keyed 1 to 3 through
 * FieldKey.
 */
package unnamed

public data class ScanedWifiRecord(
	@FieldKey("1") val wifi: WifiRecord,
	@FieldKey("2") val capabilities: String,
	@FieldKey("3") val timeScaned: ScanTime,
) {
	override fun toString(): String =
		"OrmScanedWifiInfo(wifi=$wifi, capabilities=$capabilities, timeScaned=$timeScaned)"
}
