package unnamed

/**
 * Local store of the movie search history, looked up by searchHistoryKey.
 */
interface IOrmSearchHistory
