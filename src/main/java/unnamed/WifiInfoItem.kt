package unnamed

import com.torsara.ui.WifiList

/**
 * A FAQ card row of the Wi-Fi list; tapping it shows the answer.
 */
class WifiInfoItem(val info: FaqItem) : WifiItem {
    override val itemType: Int
        get() = WifiList.TYPE_QA
}
