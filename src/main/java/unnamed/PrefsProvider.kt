package unnamed

/**
 * The host's preference store.
 */
object PrefsProvider {
    fun of(manager: ManagerLifecycle?): PreferenceStore = PreferenceStore.getPreferences(manager)
}
