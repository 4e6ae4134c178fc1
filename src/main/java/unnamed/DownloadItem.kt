package unnamed

import java.net.URL

/**
 * Has a source URL and a backup URL, with progress counted in bytes across segments.
 */
interface DownloadItem:  SubManager {

    val sourceUrl: URL

    val backupUrl: URL

    fun getDownloadedBytes():Long

    fun getTotalBytes():Long

    fun getDuration():Long

    fun getStartTime():Long

    fun getEndTime():Long

    fun getRetryCount():Int

    fun getSegments(): List<UrlConnectTest>

    fun isResumable():Boolean

    fun pause()

    fun getLastModified():Long

    fun getTask(id: SubManagerId): DownloadTask


    fun getStatus():Int

}
