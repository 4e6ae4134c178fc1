/*
 * Base for serializable lambdas with a fixed arity, whose text comes from Reflection.
 */
package unnamed

import java.io.Serializable

abstract class LambdaBase<out R>(override val arity: Int) : ArityFunction<R>, Serializable {

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
