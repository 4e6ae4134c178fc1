package unnamed

/**
 * The push channels a token can come from; code is the type sent with the token.
 */
enum class PushChannel(val code: Int) {
    GETUI(0),
    HUAWEI(1),
    XIAOMI(2),
    MEIZU(3),
    OPPO(4),
    VIVO(5),
    HONOR(6)
}
