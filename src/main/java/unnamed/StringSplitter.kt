package unnamed

object StringSplitter {
    fun contains(text: String, part: String): Boolean = text.contains(part)
}
