package unnamed

import android.content.Context

/**
 * The application context, for code that has no handle of its own.
 */
val contextHolder: ContextHandle = ContextHandle

object ContextHandle {
    fun asContext(): Context = resolveContext(application)
}
