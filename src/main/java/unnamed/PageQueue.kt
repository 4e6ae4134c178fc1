package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The pages opened in one PageActivity, oldest first; there is always a current page.
 */
class PageQueue {
    class Page(var url: String = "") {
        fun toJson(): JSONObject = JSONObject().put("url", url)
    }

    private val pages = ArrayList<Page>().apply { add(Page()) }

    fun current(): Page = pages.last()

    fun toJson(): JSONArray = JSONArray().apply { pages.forEach { put(it.toJson()) } }
}
