package unnamed

/**
 * One page of a list request: success flag, the data, whether it was the last page and the paging
 * cursor for the next request (null when none was given).
 */
class ListResult<T>(
    val success: Boolean,
    val data: T,
    val isLast: Boolean = false,
    val paging: SequenceNumber? = null,
) {
    fun isSuccess(): Boolean = success

    override fun toString(): String = "ListResult(success=$success, isLast=$isLast, paging=$paging, data=$data)"
}
