package unnamed

/**
 * A movie list request: by category, or (when category is null) by keyword query.
 */
open class RequestMovie(
    val category: LookUpQuery?,
    val query: MovieQuery,
) : TypedQuery<List<Episode>>()

/**
 * A keyword query: keyword, filter (0 input, 1 tag, 2 hint word) and page.
 */
data class MovieQuery(val keyword: String, val filter: Int, val page: Int)
