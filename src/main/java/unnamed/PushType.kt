package unnamed

/**
 * Kinds of locally raised push messages.
 */
enum class PushType(private val code: Int) {
    // 发现新的免费wifi (the code does not give this code value; 1 is a placeholder)
    NEW_WIFI(1);

    fun code(): Int = code
}
