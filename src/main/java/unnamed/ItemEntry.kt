package unnamed

/**
 * A nearby Wi-Fi as listed by the server.
 */
class ItemEntry {
    @FieldKey("1")
    var ssid: String = ""

    @FieldKey("2")
    var bssid: String = ""

    @FieldKey("3")
    var capabilities: String? = null

    // Signal level as sent by the server (a number in text form)
    @FieldKey("4")
    var level: String? = null
}
