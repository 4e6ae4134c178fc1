/*
 * Pairs a list of ids with a byte buffer and gives the pair value semantics. Equality, hash code
 * and string form use the array's contents, not its identity.
 */
package unnamed

import java.util.Arrays

/**
 * 消息缓冲包装
 */
class LogMessageWrapper(
        val ids: List<String>,
        val byteArray: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            javaClass != other?.javaClass -> return false
        }

        other as LogMessageWrapper

        if (ids != other.ids) return false
        // Arrays.equals compares element by element; plain array equality would only compare
        // references.
        if (!Arrays.equals(byteArray, other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ids.hashCode()
        result = 31 * result + byteArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "LogMessageWrapper(ids=$ids, byteArray=${byteArray.contentToString()})"
    }
}
