/*
 * Saves and loads per-episode EpisodeInfo as JSON strings in the user manager store, keyed by
 * movie id and episode index through buildKey.
 */
package unnamed

/**
 * 集数信息本地持久化存储
 * 1、支持本地存储剧集数据
 */
class EpisodeInfoStore : MovieEpisodeSource, PrioritizedItem() {

    override val id: ModuleId = getEpisodeInfoId()

    override fun reportProgress(movieId: Int, episodeIndex: Int, model: EpisodeInfo?) {
        val uni = buildKey(movieId, episodeIndex)
        // A null model deletes the stored entry; if toJson returns null for a model, nothing is
        // written and any earlier value stays.
        if (model == null) {
            getUserManager(getApplication()).remove(uni)
        } else {
            val userManager = getUserManager(getApplication())
            val json = JsonSafeParser.toJson(model)
            if (json != null) {
                userManager.putString(uni, json)
            }
        }
        // Flush is called after both the remove path and the write path.
        getUserManager(getApplication()).flush()
    }

    override fun getEpisode(movieId: Int, episodeIndex: Int): EpisodeInfo? {
        val uni = buildKey(movieId, episodeIndex)
        val value = getUserManager(getApplication()).getString(uni)
        return JsonSafeParser.fromJson<EpisodeInfo>(json = value)
    }

    companion object {
        fun buildKey(movieId: Int, episodeIndex: Int): String {
            return "::movie::sdk::orm::userepisodeinfo::${movieId}::${episodeIndex}"
        }
    }
}
