package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp

object ContextUtils {
    /** The running application. */
    fun getDefault(): Context = TuTuApp.getInstance()

    /** The application context behind a context or manager handle. */
    fun resolve(handle: Any?): Context = resolveContext(handle)
}
