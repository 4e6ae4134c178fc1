/*
 * Fans batches of log entries out to every DataPipeline in the ServiceHub registry. It is also a
 * low-priority pipeline base whose sendBatch and enqueue both forward to dispatch. The listener
 * list, thread counter and pool are created lazily on first use and shared by all instances
 * through the companion. dispatchEvents sends exception entries to sendBatch on the caller's
 * thread. The rest go to enqueue on pooled threads, one task per listener.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * 负责所有监听器的事件分发机制
 * 将本地事件分散到外部监听器中，让外部实现真正的上报逻辑。
 */
internal abstract class MonitorDispatcher : DataPipeline {
    companion object {
        private val listenersHolder: Lazy<List<DataPipeline>> =
            lazy { ServiceHub.getInstance().registry().getAll(DataPipeline::class.java) }

        val listeners: List<DataPipeline>
            get() = listenersHolder.value

        private val counterHolder: Lazy<AtomicInteger> = lazy { AtomicInteger(0) }

        private val counter: AtomicInteger
            get() = counterHolder.value

        private val executorHolder: Lazy<ExecutorService> = lazy {
            // The cached pool adds threads on demand, and the counter gives each one a numbered
            // name, e.g. monitor-event-worker-1, then -2.
            Executors.newCachedThreadPool { runnable ->
                Thread(null, runnable, "monitor-event-worker-${counter.incrementAndGet()}")
            }
        }

        private val executor: ExecutorService
            get() = executorHolder.value

        /**
         * 事件启动
         */
        fun notifyStart() {
            listeners.forEach { it.onStart() }
        }

        /**
         * 事件绑定
         */
        fun notifyCreate() {
            listeners.forEach {
                it.onCreate()
            }
        }

        /**
         * 事件批量发送：异常事件同步发送，其余事件在线程池中入队
         */
        fun dispatchEvents(list: List<LogEntry>) {
            // An entry goes the synchronous way only if it has both the EXCEPTION id and a
            // Throwable payload. An EXCEPTION entry with any other payload is queued.
            val (err, success) = list.partition {
                it.eventId == EventType.EXCEPTION.value && it.payload is Throwable
            }

            if (err.isNotEmpty()) {
                listeners.forEach {
                    SafeRunner.runQuietly {
                        it.sendBatch(*err.toTypedArray())
                    }
                }
            }

            if (success.isNotEmpty()) {
                listeners.forEach {
                    // Each task gets its own copy of the success array through toTypedArray.
                    executor.execute {
                        SafeRunner.runQuietly {
                            it.enqueue(*success.toTypedArray())
                        }
                    }
                }
            }
        }
    }

    /**
     * 事件的实际分发，由子类实现
     */
    abstract fun dispatch(vararg data: LogEntry)

    override val priority: Int = Priority.LOW.value

    override val enabled: Boolean = true

    /**
     * 批量发送事件
     */
    override fun sendBatch(vararg data: LogEntry) {
        // Both entry points reach dispatch, so subclasses get synchronous and queued entries the
        // same way.
        dispatch(*data)
    }

    /**
     * 事件入队
     */
    override fun enqueue(vararg data: LogEntry) {
        dispatch(*data)
    }
}
