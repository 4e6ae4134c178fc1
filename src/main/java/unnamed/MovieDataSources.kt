/*
 * Provides movie episodes by position in one of two modes. Without an anchor, items come straight
 * from the episodes list, and ids pack the position together with the item's hash. With an anchor,
 * the count comes from the anchor and each uncached position is loaded through the
 * EpisodeScheduler, with numbered episodes kept in episodeCache. Every get returns a
 * ConnectStateFlow that either emits one item and completes, or fails. Setting anchor clears the
 * cache, dropping items cached for the previous anchor.
 */
package unnamed

data class MovieDataSources(val episodes: MutableList<ModuleDescriptor>) : ItemProvider {

    var anchor: MovieAnchor? = null
        set(value) {
            Logger.debug(TAG, value)
            field = value
            episodeCache.clear()
            // This assignment goes through isDefaultSet's setter, which clears the cache a second
            // time.
            isDefaultSet = null
        }


    /**
     * 是否已设置默认值
     */
    var isDefaultSet: Boolean? = null
        set(value) {
            field = value
            episodeCache.clear()
        }

    /**
     * 加载默认值的index
     */
    var defaultPosition: Int = 0
        set(value) {
            field = value
            Logger.debug(TAG, "set default position ${value}")
        }

    var isLoading: Boolean = false

    /**
     * 数据加载
     */
    private val scheduler = EpisodeScheduler()

    private val pageSize = 1000
    private val TAG = "MovieDataSources"

    private val episodeCache = CacheMap<Int, Episode>()


    /**
     * A non-null anchor count, converted to Int, takes precedence; when there is no anchor or its
     * count is null, the list size is used.
     */
    override val count: Int
        get() = anchor?.count?.toInt() ?: episodes.size

    /**
     * Without an anchor, the position goes in the high 32 bits and the item's hash in the low 32.
     * For example, position 2 with hash 0x10 gives 0x2_0000_0010. With an anchor, or for an
     * out-of-range position, the id is just the position.
     */
    fun getItemId(position: Int): Long {
        var mid = position.toLong()
        if (anchor == null) {
            episodes.getOrNull(position)?.let {
                mid = (mid shl 32) + (it.hashCode().toLong() and 0xFFFFFFFFL)
            }
        }
        return mid
    }

    /**
     * Reverses getItemId: the item at the high-bits index must still exist and have the same hash
     * as the low bits. A hash of -1 is stored as 0xFFFFFFFF, and toInt turns that back into -1, so
     * negative hashes still match. With an anchor, any id in 0 until count is valid.
     */
    fun isItemValid(itemId: Long): Boolean {
        val anchor = anchor
        if (anchor == null) {
            val index = (itemId shr 32).toInt()
            val episode = episodes.getOrNull(index)
            return episode != null && episode.hashCode() == (itemId and 0xFFFFFFFFL).toInt()
        }
        return 0L <= itemId && itemId < count
    }

    fun getCachedEpisode(position: Int): Episode? {
        return episodeCache.get(position)
    }

    override fun get(position: Int): ConnectStateFlow<ModuleDescriptor> {
        if (anchor == null) {
            return runDelayed(ConnectStateFlow()) {
                val episode = episodes.getOrNull(position)
                if (episode == null) {
                    Logger.debug(TAG, "item is ${position} item is null ")
                    fail()
                } else {
                    Logger.debug(TAG, "movie cache ${episode} ${position}")
                    emit(episode)
                    complete()
                }
            }
        } else {
            return runDelayed(ConnectStateFlow()) {
                val episode = episodeCache.get(position)
                if (episode != null) {
                    Logger.debug(TAG, "episode cache ${episode}")
                    emit(episode)
                    complete()
                } else {
                    // Re-read inside the block because the anchor may change between get and the
                    // delayed run. The local copy also lets the null check hold for the rest of
                    // the block.
                    val anchor = anchor
                    if (anchor == null) {
                        Logger.debug(TAG, "item is ${position} anchor is null ")
                        fail()
                    } else {
                        this@MovieDataSources.scheduler.load(
                            EpisodeRequest(
                                position,
                                anchor
                            )
                        ) {
                            Logger.debug(
                                TAG,
                                "item is ${position} load data : ${it.value.toString()}  ${it.isSuccess()} "
                            )
                            if (it.isSuccess()) {
                                // A successful result is taken to carry a value; !! throws if it
                                // does not.
                                val item = it.value!!
                                emit(item)
                                // Only NumberedEpisode results are cached, keyed by their
                                // episodeId.
                                if (item is NumberedEpisode) {
                                    episodeCache.put(item.episodeId, item)
                                }
                                complete()
                            } else {
                                fail()
                            }
                        }
                    }

                }
            }
        }
    }

}
