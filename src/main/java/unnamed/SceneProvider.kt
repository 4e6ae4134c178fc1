package unnamed

/**
 * The scene the user is in: the screen in front, or "background".
 */
object SceneProvider {
    fun of(app: Any?): SceneProvider = this

    fun currentScene(): String {
        if (!holder.foreground) return "background"
        return holder.currentActivity.get()?.javaClass?.simpleName ?: "background"
    }
}
