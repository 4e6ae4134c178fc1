/*
 * Starts the upgrade-profile request. RawResponseParser turns the raw API response into a typed
 * intermediate flow, and ProfileResponseHandler converts that flow's model into the UpgradeInfo
 * emitted on the caller's flow.
 */
package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse

object ProfileFetcher : (ConnectStateFlow<UpgradeInfo>) -> Unit {
    override fun invoke(result: ConnectStateFlow<UpgradeInfo>) {
        val app = getApplication()
        val apiService = ApiFactory.getApiService(app)
        val request = buildProfileRequest()
        val rawResultFlow = ConnectStateFlow<JsonModelResponse<UpgradeData>>()
        apiService.request(request)
            .subscribe(RawResponseParser(rawResultFlow))
        rawResultFlow.subscribe(ProfileResponseHandler(result))
    }
}
