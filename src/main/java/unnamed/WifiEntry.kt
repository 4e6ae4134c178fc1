/*
 * Pairs a WifiKey with a replaceable Measurement and exposes them as the log target and log
 * source.
 */
package unnamed

class WifiEntry(private val wifiId: WifiKey) : ComponentProvider {
    @FieldKey("1")
    private var info: Measurement? = null

    fun setInfo(info: Measurement?) {
        this.info = info
    }

    override fun getLogSource(): Measurement? = info

    override fun getLogTarget(): WifiKey = wifiId
}
