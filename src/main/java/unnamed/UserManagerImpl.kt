package unnamed

import java.util.UUID

/**
 * The user sub-manager found under userManagerId: the device's own anonymous account, with a uid
 * made on first use, a session id per process, and the user's string store in the foundation's
 * preferences.
 */
open class UserManagerImpl : PushBase(), IUserManager {
    override val id: SubManagerId = userManagerId
    override val dependencies = setOf(PreferenceStore.getModuleId())
    private val sessionId = System.currentTimeMillis()
    private var createdUid = false
    override val userEvents = ConnectStateFlow<ReportInfo>()

    private val prefs: PreferenceStore
        get() = PreferenceStore.getPreferences(application)

    override val isLoggedIn: Boolean
        get() = true
    override val isNewUser: Boolean
        get() = createdUid
    override val isAnonymous: Boolean
        get() = true
    override val esId: String?
        get() = getUid()

    @Synchronized
    override fun getUid(): String = getString(KEY_UID) ?: UUID.randomUUID().toString().also {
        createdUid = true
        putString(KEY_UID, it)
        flush()
    }

    override fun getSessionId(): Long = sessionId

    override fun isDefaultVideoEnabled(): Boolean = true

    override fun getString(key: String): String? = prefs.getString(key)

    override fun putString(key: String, value: String) = prefs.putString(key, value)

    override fun remove(key: String) = prefs.remove(key)

    override fun flush() = prefs.flush()

    override fun database(): ProviderLookup = userStore(application).database()

    companion object {
        private const val KEY_UID = "user_uid"
    }
}
