package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Loads the page after paging of the episodes matching keyword; page is the page number asked for.
 */
class PageSource(val paging: SequenceNumber, val keyword: String, val page: Int) : TypedQuery<List<EpisodeBean>>()
