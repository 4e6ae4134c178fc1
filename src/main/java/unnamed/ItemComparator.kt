/*
 * Sort comparator for rebuildItemList; it returns the score difference, so B 9 against A 5 gives
 * -4 and B comes first.
 */
package unnamed

internal object ItemComparator {
    // 两个 Wi-Fi 项按评分降序排列，Wi-Fi 项排在其他项之前，其他项之间视为相等
    operator fun invoke(first: WifiItem, second: WifiItem): Int {
        if (first is WifiListItem && second is WifiListItem) {
            return second.sortScore - first.sortScore
        }
        return when {
            first is WifiListItem -> -1
            second is WifiListItem -> 1
            else -> 0
        }
    }
}
