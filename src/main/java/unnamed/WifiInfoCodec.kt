package unnamed

/**
 * Turns the Wi-Fi a screen works on into the "wifi_info" extra (JSON), the form BaseActivity
 * reads it back from.
 */
object WifiInfoCodec {
    @JvmStatic
    fun encode(info: Any?): String? = info?.let { com.google.gson.Gson().toJson(it) }
}
