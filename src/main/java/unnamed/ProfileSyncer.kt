/*
 * Reports the current user to TalkingData on each ReportInfo event, and does nothing unless the
 * user manager reports a logged-in user. A new user is registered first, and then every logged-in
 * user is logged in, so a new user triggers onRegister followed by onLogin. Anonymous users are
 * identified by the device's anonymousId and tagged ANONYMOUS, while other users are identified by
 * their uid and tagged REGISTERED. In both cases the uid is the profile name.
 */
package unnamed

import com.tendcloud.tenddata.TalkingDataProfile
import com.tendcloud.tenddata.TalkingDataProfileType
import com.tendcloud.tenddata.TalkingDataSDK

object ProfileSyncer : (ReportInfo, EventSubscription<ReportInfo>) -> Unit {
    /**
     * Lets the object itself be passed as a subscription callback, as TalkingDataTracker.onStart
     * does.
     */
    override fun invoke(reportInfo: ReportInfo, subscription: EventSubscription<ReportInfo>) = syncProfile(reportInfo, subscription)

    fun syncProfile(reportInfo: ReportInfo, callback: EventSubscription<ReportInfo>) {
        if (getUserManager(getApplication()).isLoggedIn) {
            if (getUserManager(getApplication()).isNewUser) {
                // The register call uses an empty string as its third argument.
                if (getUserManager(getApplication()).isAnonymous) {
                    val sn = DeviceInfoHolder.get(getApplication()).anonymousId

                    val profile = TalkingDataProfile.createProfile()
                    profile.setType(TalkingDataProfileType.ANONYMOUS)
                    profile.setName(getUserManager(getApplication()).getUid())
                    TalkingDataSDK.onRegister(sn, profile, "")
                } else {
                    val uid = getUserManager(getApplication()).getUid()

                    val profile = TalkingDataProfile.createProfile()
                    profile.setType(TalkingDataProfileType.REGISTERED)
                    profile.setName(getUserManager(getApplication()).getUid())
                    TalkingDataSDK.onRegister(uid, profile, "")
                }
            }

            // Runs for every logged-in user, new or not, so the login call always follows any
            // register call above.
            if (getUserManager(getApplication()).isAnonymous) {
                val sn = DeviceInfoHolder.get(getApplication()).anonymousId

                val profile = TalkingDataProfile.createProfile()
                profile.setType(TalkingDataProfileType.ANONYMOUS)
                profile.setName(getUserManager(getApplication()).getUid())
                TalkingDataSDK.onLogin(sn, profile)
            } else {
                val uid = getUserManager(getApplication()).getUid()

                val profile = TalkingDataProfile.createProfile()
                profile.setType(TalkingDataProfileType.REGISTERED)
                profile.setName(getUserManager(getApplication()).getUid())
                TalkingDataSDK.onLogin(uid, profile)
            }
        }
    }
}
