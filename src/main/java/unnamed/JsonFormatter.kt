package unnamed

/**
 * Describes objects as their JSON form for logs and toString.
 */
class JsonFormatter private constructor() {
    fun describe(value: Any?): String = JsonHolder.toJson(value) ?: value.toString()

    companion object {
        val instance = JsonFormatter()
    }
}
