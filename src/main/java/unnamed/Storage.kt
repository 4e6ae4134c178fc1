package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory storage of the global state, shared by every thread.
 */
interface Storage : MutableMap<String, Any>

class DefaultStorage : Storage, MutableMap<String, Any> by ConcurrentHashMap()
