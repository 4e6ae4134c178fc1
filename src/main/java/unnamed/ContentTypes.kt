package unnamed

/**
 * Rich content types are grouped in blocks of 0x1000: a value belongs to the type whose block it
 * falls in.
 */
object ContentTypes {
    private const val BLOCK = 0x1000

    fun matches(value: Int, type: Int): Boolean = value >= type && value < type + BLOCK
}
