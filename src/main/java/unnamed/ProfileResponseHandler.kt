/*
 * Turns the parsed upgrade response into one emission on the result flow: an UpgradeInfo, or null
 * when no latest version came back. The flow is completed in both cases.
 */
package unnamed

import com.dalvenix.link.foundation.native_.JsonModelResponse

class ProfileResponseHandler(
    private val result: ConnectStateFlow<UpgradeInfo>
) : (JsonModelResponse<UpgradeData>, Emitter<JsonModelResponse<UpgradeData>>) -> Unit {

    override fun invoke(
        response: JsonModelResponse<UpgradeData>,
        emitter: Emitter<JsonModelResponse<UpgradeData>>
    ) {
        val data = response.data
        if (data?.latestVersion == null) {
            // The flow's type is non-null, so it is cast to a nullable one to emit null.
            @Suppress("UNCHECKED_CAST")
            (result as ConnectStateFlow<UpgradeInfo?>).emit(null)
        } else {
            val profile = UpgradeInfo()
            fillProfile(profile, response.data!!)
            result.emit(profile)
        }
        result.complete()
    }
}
