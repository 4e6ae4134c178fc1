package unnamed

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The scheduler for blocking work (disk, network, package queries): RxJava's io scheduler.
 */
object IoScheduler {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
