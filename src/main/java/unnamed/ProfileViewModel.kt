/*
 * Exposes the upgrade profile as a flow source at normal priority; runDelayed hands the fetching
 * to ProfileFetcher.
 */
package unnamed

open class ProfileViewModel : SdkApplication(), FlowSource {

    override fun observe(): ConnectStateFlow<UpgradeInfo> {
        val result = ConnectStateFlow<UpgradeInfo>()
        return result.runDelayed(block = ProfileFetcher)
    }

    override val priority = PriorityLevel.NORMAL.value
}
