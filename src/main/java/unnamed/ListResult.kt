package unnamed

/**
 * One page of a list request: success flag, the data, whether it was the last page and the paging
 * cursor for the next request (null when none was given).
 */
typealias ListResult<T> = LoadResult<T>
