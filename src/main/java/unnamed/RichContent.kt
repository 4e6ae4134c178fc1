package unnamed

/**
 * A piece of rich content with a type and a label.
 */
interface RichContent {
    fun getLabel(): String

    fun copyFrom(content: RichContent)
}
