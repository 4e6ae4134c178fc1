package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * The search results (list type 3): the page after paging of the dramas matching keyword; page is
 * the search filter (0 input, 1 tag, 2 hint word). A drama list query, so the drama list's
 * requester loads it.
 */
class PageSource(paging: SequenceNumber, val keyword: String, val page: Int) : InitialSource(paging)
