package unnamed

/**
 * url is typed Any, so callers may pass any object as the target.
 */
open class MenuOption(val url: Any, val name: String, val uuid: String = "", private val jumpType: Int = 0) {
    // The icon: a drawable resource id or an image address
    fun getIcon(): Any = url

    fun getTitle(): String = name
}
