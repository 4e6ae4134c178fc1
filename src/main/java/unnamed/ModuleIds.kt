package unnamed

/**
 * Fixed ids of the key-value store and of the asynchronous flag holder.
 */
object ModuleIds {
    private val KEY_VALUE_STORE = ModuleId("fca2d8b0-7cd8-311b-b858-825b82783a74")
    private val ASYNC_FLAG = ModuleId("7de74e17-9cc3-36bd-964e-7f24e0a451a2")

    /**
     * The key-value store's id.
     */
    fun create(): ModuleId = KEY_VALUE_STORE

    /**
     * The asynchronous flag holder's id.
     */
    fun newId(): ModuleId = ASYNC_FLAG
}
