package unnamed

import java.net.URL

/**
 * Base of rich content items: content type and the video url parsed from the label.
 */
abstract class RichContentBase : RichContent {
    var contentType: Int = 0
        private set

    var videoUrl: URL? = null
        private set

    fun setContentType(type: Int) {
        contentType = type
    }

    fun updateVideoUrl(url: URL?) {
        videoUrl = url
    }

    override fun copyFrom(content: RichContent) {
        if (content is RichContentBase) {
            contentType = content.contentType
        }
    }
}
