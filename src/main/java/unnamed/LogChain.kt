package unnamed

/**
 * The rest of a logging chain after one logger: proceed hands a message on to the next logger,
 * log does the same with the call's extra arguments.
 */
interface LogChain {
    fun proceed(tag: String, message: Any, priority: Int)

    fun log(tag: String, message: Any, priority: Int, vararg args: Any?)
}
