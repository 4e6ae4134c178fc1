package unnamed

object PrefStore {
    fun get(owner: Any?): PrefsHelper.Store = PrefsHelper.of(owner)
}
