package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/** Class relations (kotlin-reflect). */
object ClassMembers {
    fun isSubclassOf(type: KClass<*>, base: KClass<*>): Boolean = type.isSubclassOf(base)
}
