package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/*
 * Queries that RequestDispatcher hands to a Requester, and the result a Requester reports.
 */

/**
 * A query whose result carries data of type T.
 */
abstract class TypedQuery<T>

/** A query that feeds a list screen. */
typealias DataSource<T> = TypedQuery<T>

/**
 * Result of a query: whether it succeeded, its data, and for paged lists whether this was the
 * last page and the paging state for the next one.
 */
open class LoadResult<T>(
    val success: Boolean,
    val data: T,
    val isLast: Boolean = false,
    val paging: SequenceNumber? = null
) {
    fun isSuccess(): Boolean = success

    @get:JvmName("isSuccessful")
    val isSuccess: Boolean
        get() = success

    override fun toString(): String = "LoadResult(success=$success, data=$data, isLast=$isLast)"
}

/** Removes the given episodes from the watch history. */
class HistoryRemoveQuery(private val beans: List<EpisodeBean>) : TypedQuery<Any>() {
    fun getBeans(): List<EpisodeBean> = beans
}

typealias RequestHistoryRemoveListMovie = HistoryRemoveQuery

typealias TypedStringRequest = TypedStringList

internal typealias BridgeWifiInfoRequest = BridgeWifiInfoHolder

typealias ViewModelDispatcher = RequestDispatcher

/**
 * Turns an episode of the list into the id its history record is stored under; an episode
 * without a valid id has no record.
 */
object EpisodeMapper {
    fun map(bean: EpisodeBean): Int? = bean.getId().takeIf { it > 0 }
}
