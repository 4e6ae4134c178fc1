package unnamed

object LocalStore {
    fun of(owner: Any?): PrefsHelper.Store = PrefsHelper.of(owner)
}
