package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

/**
 * Unlock decision for an episode: whether it is ready to play, how the unlock runs, the purchase
 * type and the episode indexes it covers.
 */
internal class ShareContentData(
    override val isReady: Boolean,
    override val flow: MFlow,
    val type: EPISODE_PURCHASE_TYPE,
    override val ids: List<Int>,
) : ShareContent {
    override fun toString(): String = "ShareContentData(isReady=$isReady, flow=$flow, type=$type, ids=$ids)"
}
