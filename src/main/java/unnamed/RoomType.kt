/*
 * Maps room kinds to integer codes, with UNKNOWN as -1.
 */
package unnamed

/**
 * 房间的类型
 */
enum class RoomType(
    public val value: Int,
) {
    UNKNOWN(-1),

    /**
     * 蓝钥匙群聊
     */
    BLUE_KEY(1),

    /**
     * 公开群聊
     */
    OPEN(2),

    /**
     * 普通群聊
     */
    COMMON(3);
}
