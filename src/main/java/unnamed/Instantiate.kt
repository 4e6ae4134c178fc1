package unnamed

import kotlin.reflect.KClass

/**
 * Returns the object instance of an object declaration, or a new instance made through the class's
 * no-argument constructor (which may be private).
 */
fun instantiate(type: KClass<*>): Any {
    type.objectInstance?.let { return it }
    val constructor = type.java.getDeclaredConstructor()
    constructor.isAccessible = true
    return constructor.newInstance()
}
