package unnamed

/**
 * Gives the movie service of the application; one instance is created on first use.
 */
object MovieManagerProvider {
    private val player: EpisodePlayerImpl by lazy { EpisodePlayerImpl() }

    @JvmStatic
    fun of(manager: ManagerLifecycle): EpisodePlayer = player
}
