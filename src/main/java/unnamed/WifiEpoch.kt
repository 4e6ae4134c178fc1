package unnamed

import com.dalvenix.link.foundation.native_.StringPair

/**
 * One password candidate for a Wi-Fi, as a pair of strings (from the server or saved locally).
 */
class WifiEpoch(private val pair: StringPair) {
    fun pair(): StringPair = pair

    override fun toString(): String = "WifiEpoch"
}
