/*
 * Copies okio buffers into an OutputStream one segment at a time, checking the timeout before each
 * chunk and returning each drained segment to the pool.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.IOException
import java.io.OutputStream
import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout

class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // The bounds check keeps byteCount within the buffer size, so head stays non-null while
        // bytes remain.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            // The position and size are updated by hand after each copy. For example, 10000 bytes
            // spread over a full 8192-byte head segment are written as 8192 and then 1808.
            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // A fully read segment is unlinked from the buffer and recycled.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()

    override fun close() = out.close()

    override fun timeout() = timeout

    override fun toString() = "sink($out)"
}
