/*
 * Adapts a blocking InputStream to an okio Source by reading straight into the sink buffer's tail
 * segment, with no intermediate array. The file-level suppressions give access to okio's internal
 * segment fields and segment pool, which this read logic depends on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.SegmentPool
import okio.Source
import okio.Timeout

open class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero request returns before the negative check, so 0 never throws.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Reads at most the requested count and what fits in the 8192-byte segment. For
            // example, limit 8000 with byteCount 1000 copies at most 192.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // An empty tail allocated for this read is unlinked and pooled, so the buffer
                // never keeps an empty segment.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // The segment limit and the buffer size must grow together, or the buffer's byte count
            // goes out of step with its segments.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // This Android getsockname assertion becomes an IOException, so callers see an I/O
            // failure; other assertions propagate.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun close() {
        input.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "source($input)"
    }
}
