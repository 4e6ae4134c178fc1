package unnamed

/**
 * D2A: the first keep-alive open; A2A: a later one. code() is sent as openSubType.
 */
enum class KaOpenSubType(private val code: Int) {
    D2A(1),
    A2A(2);

    fun code(): Int = code
}
