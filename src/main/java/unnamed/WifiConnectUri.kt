package unnamed

/**
 * Reads Wi-Fi QR codes of the form WIFI:T:WPA;S:ssid;P:password;; where \ escapes ; , : and \.
 */
object WifiConnectUri {
    class Info(private val ssid: String, private val passwd: String, private val keyMode: String) {
        fun ssid(): String = ssid

        fun passwd(): String = passwd

        fun keyMode(): String = keyMode
    }

    /**
     * Null when the text is not a Wi-Fi QR code or names no SSID.
     */
    fun parse(data: String): Info? {
        if (!data.startsWith("WIFI:", ignoreCase = true)) return null
        val fields = HashMap<String, String>()
        val body = data.substring(5)
        var i = 0
        while (i < body.length) {
            val colon = body.indexOf(':', i)
            if (colon < 0) break
            val key = body.substring(i, colon).uppercase()
            val value = StringBuilder()
            var j = colon + 1
            while (j < body.length && body[j] != ';') {
                if (body[j] == '\\' && j + 1 < body.length) j++
                value.append(body[j])
                j++
            }
            fields[key] = value.toString()
            i = j + 1
            if (i < body.length && body[i] == ';') break
        }
        val ssid = fields["S"]
        if (ssid.isNullOrEmpty()) return null
        return Info(ssid, fields["P"] ?: "", fields["T"] ?: "")
    }
}
