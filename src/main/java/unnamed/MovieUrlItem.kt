/*
 * Rich content item holding a video URL string as its label. It keeps the parsed videoUrl in step
 * through updateVideoUrl, and copying from other content takes the label only from VideoUrlContent
 * sources.
 */
package unnamed

import com.dalvenix.link.foundation.core.RICH_CONTENT_TYPE

internal class MovieUrlItem : RichContentBase(), VideoUrlContent {

    init {
        setContentType(RICH_CONTENT_TYPE.VIDEO.value or 0x101)
    }

    private var url: String = ""

    override fun copyFrom(content: RichContent) {
        super.copyFrom(content)
        setUrl(
            if (content is VideoUrlContent) {
                content.getLabel()
            } else {
                ""
            }
        )
    }

    /**
     * 设置视频url
     */
    fun setUrl(value: String) {
        // An unchanged value returns early, so neither the URL is parsed again nor a warning is
        // logged twice.
        if (url == value) {
            return
        }
        url = value
        updateVideoUrl(toUrlOrNull(value))
        // A warning is logged only when a non-empty value fails to parse; an empty string clears
        // the URL silently.
        if (videoUrl != null || value.isEmpty()) {
            return
        }
        Logger.warn("movie-api", "视频url错误: $value")
    }

    override fun getLabel(): String {
        return url
    }
}
