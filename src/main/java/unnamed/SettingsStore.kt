package unnamed

/**
 * Boolean settings of the movie section, kept in the user store.
 */
class SettingsStore private constructor(private val manager: ManagerLifecycle) {

    /**
     * null when the key was never written.
     */
    fun getBoolean(key: String): Boolean? = getUserManager(manager).getString(key)?.toBooleanStrictOrNull()

    fun putBoolean(key: String, value: Boolean) {
        getUserManager(manager).putString(key, value.toString())
    }

    fun flush() {
        getUserManager(manager).flush()
    }

    companion object {
        @JvmStatic
        fun of(manager: ManagerLifecycle): SettingsStore = SettingsStore(manager)
    }
}
