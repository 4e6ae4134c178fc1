package unnamed

import android.net.Uri

object FileNameProvider {
    /**
     * The last path segment of url ("app.apk" for ".../download/app.apk?x=1"), or a name made
     * from its hash when the path has none.
     */
    fun fromUrl(url: String): String {
        val segment = try {
            Uri.parse(url).lastPathSegment
        } catch (e: Exception) {
            null
        }
        if (!segment.isNullOrBlank()) {
            return segment.replace(Regex("[^A-Za-z0-9._-]"), "_")
        }
        return "download_" + Integer.toHexString(url.hashCode())
    }
}
