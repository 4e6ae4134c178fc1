package unnamed

import com.dalvenix.ui.launcher.TuTuApp
import java.io.File

/**
 * The app's cache directories (internal and external).
 */
object DirSize {
    private fun dirs(): List<File> {
        val app = TuTuApp.getInstance()
        return listOfNotNull(app.cacheDir, app.externalCacheDir)
    }

    /** Deletes everything inside the cache directories, keeping the directories. */
    fun clear() {
        dirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
