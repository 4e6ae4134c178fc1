/*
 * Download and upload counters serialized under keys "1" and "2", with value equality over both
 * fields.
 */
package unnamed

class TrafficStats2(downloaded: Long = 0L, uploaded: Long = 0L) {
    @JsonKey(value = "1")
    var downloaded: Long = downloaded

    @JsonKey(value = "2")
    var uploaded: Long = uploaded

    override operator fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TrafficStats2) return false

        if (this.downloaded != other.downloaded) {
            return false
        }

        if (this.uploaded != other.uploaded) {
            return false
        }

        return true
    }

    /**
     * Combines both fields to match equals; for example (1, 2) gives 31*1+2 = 33, since a small
     * non-negative Long hashes to its own value.
     */
    override fun hashCode(): Int = 31 * this.downloaded.hashCode() + this.uploaded.hashCode()

    override fun toString(): kotlin.String = """${TrafficStats2::class.simpleName}: ${DefaultHolder.instance.toJson(this)}"""
}
