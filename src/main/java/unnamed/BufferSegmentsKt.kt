@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import okio.Buffer
import okio.Options
import okio.Segment

internal val HEX_DIGITS: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

internal fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int,
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data

    var i = bytesOffset
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (data[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}

internal fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        newline > 0 && getByte(newline - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }

        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}

internal fun Buffer.select(
    options: Options,
    selectTruncated: Boolean = false,
): Int {
    val head = head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0

    var prefixIndex = -1

    navigateTrie@ while (true) {
        val scanOrSelect = trie[triePos++]
        val next = trie[triePos++]
        if (next != -1) {
            prefixIndex = next
        }

        val nextStep: Int

        if (s == null) {
            break@navigateTrie
        } else if (scanOrSelect < 0) {
            // Scan: compare a run of bytes with the trie.
            val scanByteCount = scanOrSelect * -1
            val trieLimit = triePos + scanByteCount
            while (true) {
                val b = data[pos++].toInt() and 0xff
                if (b != trie[triePos++]) {
                    // Mismatch: answer with the best prefix found so far.
                    return prefixIndex
                }

                val scanComplete = triePos == trieLimit
                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit

                    if (s === head) {
                        // The buffer ended; stop unless the scan just finished.
                        if (!scanComplete) break@navigateTrie
                        s = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: pick the choice matching the next byte.
            val selectChoiceCount = scanOrSelect
            val b = data[pos++].toInt() and 0xff
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    // No choice matched: answer with the best prefix found so far.
                    return prefixIndex
                }
                if (b == trie[triePos]) {
                    nextStep = trie[triePos + selectChoiceCount]
                    break
                }
                triePos++
            }

            if (pos == limit) {
                s = s.next!!
                pos = s.pos
                data = s.data
                limit = s.limit

                if (s === head) {
                    // The buffer ended; the next trie node decides the result.
                    s = null
                }
            }
        }

        if (nextStep >= 0) return nextStep // Result!
        triePos = -nextStep // Node!
    }

    if (selectTruncated) {
        return -2 // The buffer is a truncated prefix.
    }

    return prefixIndex
}
