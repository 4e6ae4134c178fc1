package unnamed

/**
 * The user's state of one episode: whether it is unlocked and when (epoch ms).
 */
class EpisodeInfo {
    @JsonField("1")
    var isValid: Boolean = false

    @JsonField("2")
    var unlockAt: Long = 0L

    override fun toString(): String = "EpisodeInfo(isValid=$isValid, unlockAt=$unlockAt)"
}
