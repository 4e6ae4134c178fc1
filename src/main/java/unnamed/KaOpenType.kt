package unnamed

/**
 * Why a keep-alive component opened the app; code() is sent as openType.
 */
enum class KaOpenType(private val code: Int) {
    UNKNOWN(0),
    TYPE_DP(1),
    TYPE_DP2(2),
    TYPE_DP3(3),
    TYPE_ALARM(4),
    TYPE_JOB(5);

    fun code(): Int = code
}
