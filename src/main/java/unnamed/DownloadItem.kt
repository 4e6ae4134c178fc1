/*
 * Interface for a download with a primary and a backup URL, size and timing values all typed as
 * Duration, a retry count and segments. It also offers pause and lookup of sub-managers by
 * SubManagerId.
 */
package unnamed

import java.net.URL
import kotlin.time.Duration

interface DownloadItem:  SubManager {

    val sourceUrl: URL

    val backupUrl: URL

    val downloadedBytes: Duration

    val totalBytes: Duration

    val duration: Duration

    val startTime: Duration

    val endTime: Duration

    val retryCount: Int

    val segments: List<UrlConnectTest>

    val isResumable: Boolean

    fun pause()

    val lastModified: Duration

    fun getSupportedIds(): Set<SubManagerId>

    fun getTask(id: SubManagerId): SubConfigManager?


    val status: Int

}
