package unnamed

/**
 * The push channels a token can come from; code is the type sent with the token. Nothing in the
 * app gives the server's numbering, so code is the declaration order.
 */
enum class PushChannel {
    GETUI,
    HUAWEI,
    XIAOMI,
    MEIZU,
    OPPO,
    VIVO,
    HONOR;

    val code: Int
        get() = ordinal
}
