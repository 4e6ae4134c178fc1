/*
 * Compares the OAID from the TalkingData SDK with the one from DeviceInfoHolder and logs an error
 * when they differ; invoke lets it run as a () -> Unit task.
 */
package unnamed

import com.tendcloud.tenddata.TalkingDataSDK

object OaidChecker : () -> Unit {
    fun check() {
        val oaid = TalkingDataSDK.getOAID(applicationContextOf(getHolder()))

        if (oaid != DeviceInfoHolder.get(getApplication()).getOAID()) {
            Logger.error("talkingdata", "TalkingData获取到的OAID和直接获取到的不一致: $oaid != ${DeviceInfoHolder.get(getApplication()).getOAID()}")
        }
    }

    override operator fun invoke() = check()
}
