package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A small cold stream. Nothing runs until subscribe; the source then runs on the subscribeOn
 * scheduler (the caller's thread without one), and values reach the observer on the observeOn
 * scheduler (the producing thread without one). cancel stops further deliveries.
 */
class TaskStream<T> private constructor(
    private val source: (ProgressSubject<T>) -> Unit,
    private val subscribeScheduler: Scheduler?,
    private val observeScheduler: Scheduler?,
    private val onNextActions: List<(T) -> Unit>,
) {
    /** Runs tasks somewhere: a thread pool, the main thread... */
    fun interface Scheduler {
        fun execute(task: Runnable)
    }

    fun subscribeOn(scheduler: Scheduler): TaskStream<T> =
        TaskStream(source, scheduler, observeScheduler, onNextActions)

    fun observeOn(scheduler: Scheduler): TaskStream<T> =
        TaskStream(source, subscribeScheduler, scheduler, onNextActions)

    /** Runs the source on an RxJava scheduler (the io one, for instance). */
    fun subscribeOn(scheduler: io.reactivex.rxjava3.core.Scheduler): TaskStream<T> =
        subscribeOn(Scheduler { scheduler.scheduleDirect(it) })

    /** Delivers the values through an executor (the main thread's, for instance). */
    fun observeOn(executor: java.util.concurrent.Executor): TaskStream<T> =
        observeOn(Scheduler { executor.execute(it) })

    /** Cancellation needs no work of its own here, so the scheduler is only recorded. */
    fun unsubscribeOn(scheduler: Scheduler): TaskStream<T> = this

    /**
     * Runs action on the producing thread for each value before it is delivered; an exception
     * thrown there ends the stream with onError.
     */
    fun doOnNext(action: (T) -> Unit): TaskStream<T> =
        TaskStream(source, subscribeScheduler, observeScheduler, onNextActions + action)

    fun subscribe(onNext: (T) -> Unit): Cancelable = subscribe(object : ResultObserver {
        override fun onSubscribe(cancelable: Cancelable) {}

        @Suppress("UNCHECKED_CAST")
        override fun onNext(result: Any) = onNext(result as T)

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    })

    fun subscribe(observer: ResultObserver): Cancelable {
        val cancelled = AtomicBoolean(false)
        val done = AtomicBoolean(false)
        val handle = object : Cancelable {
            override fun cancel() {
                cancelled.set(true)
            }
        }
        fun deliver(block: () -> Unit) {
            val run = Runnable { if (!cancelled.get()) block() }
            observeScheduler?.execute(run) ?: run.run()
        }
        val subject = object : ProgressSubject<T> {
            override fun onNext(value: T) {
                if (cancelled.get() || done.get()) return
                try {
                    onNextActions.forEach { it(value) }
                } catch (e: Throwable) {
                    onError(e)
                    return
                }
                deliver { observer.onNext(value as Any) }
            }

            override fun onError(e: Throwable) {
                if (cancelled.get() || !done.compareAndSet(false, true)) return
                deliver { observer.onError(e) }
            }

            override fun onComplete() {
                if (cancelled.get() || !done.compareAndSet(false, true)) return
                deliver { observer.onComplete() }
            }
        }
        observer.onSubscribe(handle)
        val work = Runnable {
            try {
                source(subject)
            } catch (e: Throwable) {
                subject.onError(e)
            }
        }
        subscribeScheduler?.execute(work) ?: work.run()
        return handle
    }

    companion object {
        fun <T> create(source: (ProgressSubject<T>) -> Unit): TaskStream<T> =
            TaskStream(source, null, null, emptyList())

    }
}
