package unnamed

/**
 * Writes what the user sets for a Wi-Fi (hidden, channel) into its capability record.
 */
interface SettingsWriter {
    fun setHidden(hidden: Boolean)

    fun setChannelNumber(channel: Int)
}

/** Writes a Wi-Fi's settings. */
typealias WifiMonitor = SettingsWriter

class SettingsWriterImpl(private val config: WifiConfig) : SettingsWriter {
    override fun setHidden(hidden: Boolean) = config.setHidden(hidden)

    override fun setChannelNumber(channel: Int) = config.setChannelNumber(channel)
}
