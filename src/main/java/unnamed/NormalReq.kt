package unnamed

/**
 * A plain request to the business API: the path segments are joined with "/", parameters go in
 * the JSON body. Built with NormalReq { path("ad", "apps_config"); param("k", v) }.
 */
class NormalReq(build: NormalReq.() -> Unit) {
    private val segments = ArrayList<String>()
    private val params = LinkedHashMap<String, Any?>()

    init {
        build()
    }

    fun path(vararg parts: String) {
        segments.addAll(parts)
    }

    fun param(name: String, value: Any?) {
        params[name] = value
    }

    fun path(): String = segments.joinToString("/")

    fun body(): String = org.json.JSONObject(params as Map<*, *>).toString()

    override fun toString(): String = "NormalReq(" + path() + ")"
}
