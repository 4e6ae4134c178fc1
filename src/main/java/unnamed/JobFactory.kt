package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Makes the Job a new scope gets when its context holds none.
 */
object JobFactory {
    fun create(): CompletableJob = Job()
}
