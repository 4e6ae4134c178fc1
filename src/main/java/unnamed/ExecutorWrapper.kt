/*
 * Exposes a Dispatcher as a Java Executor. The dispatcher property must be set before execute or
 * toString is called, or the lateinit access throws.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

internal class ExecutorWrapper : Executor {
    lateinit var dispatcher: Dispatcher

    override fun execute(command: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, command)
    }

    public override fun toString(): String = dispatcher.toString()
}
