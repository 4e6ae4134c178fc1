package unnamed

/**
 * Reply of the share-info API: the text to copy or share.
 */
class ShareInfo {
    @JsonField("1")
    private var text: String? = null

    fun getText(): String? = text
}
