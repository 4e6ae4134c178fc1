package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * All dramas (list type 0), one page per request; paging is the cursor of the next page.
 */
open class InitialSource(val paging: SequenceNumber) : DataSource<List<EpisodeBean>>()

/**
 * The watch history (list types 1 and 4), one page per request.
 */
class RefreshSource(val paging: SequenceNumber) : DataSource<List<EpisodeBean>>()

/**
 * The favourites (list type 2), one page per request.
 */
class RetrySource(val paging: SequenceNumber) : DataSource<List<EpisodeBean>>()
