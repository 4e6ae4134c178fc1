package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp

/**
 * The application context.
 */
fun appContext(): Context = TuTuApp.getInstance()
