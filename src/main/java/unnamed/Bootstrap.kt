package unnamed

import android.app.Application

/**
 * Marks the foundation's global state as set up. The Application passes itself; the host calls
 * the no-argument form once the application is already known.
 */
object Bootstrap {
    fun init(application: Application) {
        holder.application = application
        init()
    }

    fun init() {
        holder.initialized = true
    }
}
