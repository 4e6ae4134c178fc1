/*
 * TypedQuery result that carries a list of EpisodeBean entries.
 */
package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

class EpisodeListResult(
    val episodes: List<EpisodeBean>,
) : TypedQuery<Any>()
