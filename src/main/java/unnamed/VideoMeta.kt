/*
 * Holds video metadata whose fields map to numbered JSON keys and can copy another VideoMetaSource
 * into itself. copyFrom overwrites the type, all three URLs and the content, but it changes text
 * only when the source is also a NamedEntity.
 */
package unnamed

import java.net.URL

class VideoMeta : NamedEntity, VideoMetaSource {
    @JsonField("1")
    override var type = -1

    @JsonField("2")
    var text: String = ""

    @JsonField("3")
    override var openUrl: URL? = null

    @JsonField("4")
    override var shareUrl: URL? = null

    @JsonField("5")
    override var content: String? = null

    @JsonField("6")
    override var videoUrl: URL? = null

    /**
     * label returns text, so a copy from another VideoMeta carries text across through the
     * NamedEntity branch.
     */
    override val label: String
        get() = text

    fun copyFrom(source: VideoMetaSource) {
        this.type = source.type
        this.openUrl = source.openUrl
        this.shareUrl = source.shareUrl
        this.content = source.content
        this.videoUrl = source.videoUrl

        if (source is NamedEntity) {
            this.text = source.label
        }
    }
}
