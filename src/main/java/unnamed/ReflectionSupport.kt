package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the class description of a Java class. Descriptions come from the factory that is set;
 * without one, reflection is not supported.
 */
object ReflectionSupport {
    @Volatile
    var factory: ((Class<*>) -> KClassRef<*>)? = null

    private val cache = ConcurrentHashMap<Class<*>, KClassRef<*>>()

    fun classRefOf(jClass: Class<*>): KClassRef<*> {
        cache[jClass]?.let { return it }
        val create = factory ?: throw ReflectionNotSupportedError("No class description for $jClass")
        return cache.getOrPut(jClass) { create(jClass) }
    }
}
