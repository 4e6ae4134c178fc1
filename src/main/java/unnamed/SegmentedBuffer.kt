package unnamed

/**
 * Bytes held in several segments. directory() holds, for each segment, the offset its bytes end
 * at, followed by the start position of each segment in its array.
 */
interface SegmentedBuffer {
    fun segments(): Array<ByteArray>

    fun directory(): IntArray
}
