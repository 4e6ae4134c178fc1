package unnamed

import java.net.URL

/**
 * Video metadata: type, links, text content and the playable video url.
 */
interface VideoMetaSource {
    val type: Int

    val openUrl: URL?

    val shareUrl: URL?

    val content: String?

    val videoUrl: URL?

    val label: String
}
