package unnamed

/**
 * A parsed jump request: the page to open and its data (a JSON string or a parameter object).
 */
class PageIntent {
    var pageId: String = ""

    var params: Any? = null

    fun data(): Any? = params
}
