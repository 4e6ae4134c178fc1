package unnamed

/**
 * One page of a list: its items, whether it is the last page and the cursor of the next one.
 */
class PagedList<T> : ArrayList<T>() {
    var isLastPage: Boolean = false
    var nextPage: SequenceNumber? = null
}

/**
 * The movies of an API list page; key "2" (enabled) tells that more pages follow.
 */
fun ApiPayload.toPagedList(): PagedList<MovieItem> = PagedList<MovieItem>().also { list ->
    items?.map { it.toMovie() }?.let { list.addAll(it) }
    list.isLastPage = !enabled
}
