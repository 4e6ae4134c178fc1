package unnamed

/**
 * Result codes of the service's responses. A code the app does not know reads as FAILED.
 */
enum class ResponseCode(val code: Int, val message: String) {
    OK(0, "成功"),
    FAILED(-1, "失败"),

    /**
     * Too many actions in a short time; the caller should try again later.
     */
    ACTION_THRESHOLD(-2, "操作过于频繁");

    fun toMessage(): String = message

    fun isSuccess(): Boolean = this == OK

    companion object {
        fun fromCode(code: Int): ResponseCode = entries.firstOrNull { it.code == code } ?: FAILED

        fun fromValue(code: Int): ResponseCode = fromCode(code)
    }
}
