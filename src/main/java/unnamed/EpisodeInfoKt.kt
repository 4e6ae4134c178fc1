/*
 * Finds the module registered under a fixed id and casts it to the episode-info type; a missing
 * module or a wrong type throws.
 */
package unnamed

private val EPISODE_INFO_ID = ModuleId("09224764-db54-11ed-a20f-685b35a425f7")

fun ProviderLookup.episodeInfo()
    = find(EPISODE_INFO_ID)!!.let {
        return@let it as IOrmUserEpisodeInfo
    }

fun getEpisodeInfoId() = EPISODE_INFO_ID
