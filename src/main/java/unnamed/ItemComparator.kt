package unnamed

internal object ItemComparator {
    // 两个 Wi-Fi 项按评分降序排列，其余情况返回 1
    operator fun invoke(first: WifiItem, second: WifiItem): Int {
        if (first is WifiListItem && second is WifiListItem) {
            return second.sortScore - first.sortScore
        }
        return 1
    }
}
