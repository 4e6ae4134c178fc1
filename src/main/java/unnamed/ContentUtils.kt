package unnamed

object ContentUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()
}
