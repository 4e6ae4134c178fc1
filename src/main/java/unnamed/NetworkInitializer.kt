package unnamed

import android.app.Application
import android.net.http.HttpResponseCache
import android.util.Log
import java.io.File

/**
 * Installs a response cache for HttpURLConnection traffic (the downloader and web pages use it).
 */
class NetworkInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        try {
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(File(application.cacheDir, "http"), 10L * 1024 * 1024)
            }
        } catch (e: Exception) {
            Log.w("NetworkInitializer", "http cache not installed", e)
        }
    }
}
