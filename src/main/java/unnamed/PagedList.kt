package unnamed

/**
 * One page of a list: its items, whether it is the last page and the cursor of the next one.
 */
class PagedList<T> : ArrayList<T>() {
    var isLastPage: Boolean = false
    var nextPage: SequenceNumber? = null
}

/**
 * The movies of an API list page (entries that are not movies are skipped).
 */
fun ApiPayload.toPagedList(): PagedList<MovieItem> = PagedList<MovieItem>().also { list ->
    items?.filterIsInstance<MovieItem>()?.let { list.addAll(it) }
}
