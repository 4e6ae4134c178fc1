package unnamed

import com.dalvenix.ui.launcher.TuTuApp
import java.io.File

/**
 * The log files the app has written: the "log" directories in its internal and external file
 * storage, newest first.
 */
object LogFileRepository {
    fun listFiles(): List<File> {
        val app = TuTuApp.getInstance()
        val dirs = listOfNotNull(File(app.filesDir, "log"), app.getExternalFilesDir("log"))
        return dirs.flatMap { dir -> dir.listFiles()?.filter { it.isFile }.orEmpty() }
            .sortedByDescending { it.lastModified() }
    }
}
