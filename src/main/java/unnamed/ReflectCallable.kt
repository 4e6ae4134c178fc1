/*
 * Describes a wrapper around a reflective member that exposes its return and parameter types. It
 * lets implementations check an argument array's length against getArity before calling.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface ReflectCallable<out M : Member> {
    val member: M
    val returnType: Type
    val parameterTypes: List<Type>

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    fun validateArgs(args: Array<Any?>) {
        if (getArity(this) != args.size) {
            throw	IllegalArgumentException("Callable expects ${getArity(this)} arguments, but ${args.size} were provided.")
        }
    }
}
