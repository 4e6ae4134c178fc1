/*
 * Batches event messages into one envelope before passing them down a log chain. Each log call
 * queues the message and cancels any pending delayed flush. It then either flushes at once, when
 * the queue has reached size or duration ms have passed since the last flush, or schedules a
 * coroutine that flushes when that interval ends. A flush drains the queue into an Envelope whose
 * header holds device and app details from buildRequestInfo, proceeds with it on the chain and
 * records the flush time. The queue, the last flush time and the pending job are shared between
 * caller threads and the IO coroutine.
 */
package unnamed

import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class BatchInterceptor(
    private val size: Int, // 最大批量大小
    private val duration: Long, // 自动发送间隔（毫秒）
) : Logger2<EventMessage> {
    /**
     * SupervisorJob keeps one failed flush coroutine from cancelling the scope, so later delayed
     * flushes can still launch.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(
            Dispatchers.IO.plus(SupervisorJob(null))
        )

    // 日志队列及其状态
    private val pendingLogs = ConcurrentLinkedQueue<EventMessage>() // 待发送的日志队列
    /**
     * Zero means no flush has happened yet, which keeps the time rule in shouldFlush off until the
     * first flush.
     */
    private val lastFlushTime = AtomicLong(0L) // 上次发送的时间戳
    private val pendingFlushJob: AtomicReference<Job?> =
        AtomicReference<Job?>(null)

    // 拦截并处理日志记录
    override fun log(
        tag: String,
        logBody: EventMessage,
        priority: Int,
        chain: LogChain,
        vararg args: Any?,
    ) {
        if (isBatchingEnabled()) {
            // 将日志添加到队列中
            pendingLogs.add(logBody)
            // 取消上一次尚未执行的延迟发送
            val job = this.pendingFlushJob.get()
            // Cancelling first means only one delayed flush waits at a time, and every new message
            // restarts the wait.
            job?.cancel()
            if (shouldFlush()) {
                // 触发批量发送
                flush(chain, tag, priority)
            } else {
                // 延迟发送
                pendingFlushJob.set(delayFlush(chain, tag, priority))
            }
        } else {
            // 不进行批量处理，直接继续处理
            chain.proceed(tag, logBody, priority)
        }
    }

    // 批量发送日志
    fun flush(
        chain: LogChain,
        tag: String,
        priority: Int,
    ) {
        // The size snapshot bounds the loop, so messages added during the drain wait for the next
        // flush. The poll null check stops early if another flush has already emptied the queue.
        val size: Int = pendingLogs.size
        val builder = Envelope.newBuilder()
        var count = 0
        for (index in 0 until size) {
            val log: EventMessage = (pendingLogs.poll() ?: break)
            builder.addBody2(log)
            count++
        }
        // When nothing was drained, no empty envelope is sent and lastFlushTime is left unchanged.
        if (count == 0) return
        val logMessage = builder.setHeader2(buildRequestInfo()).build()
        printLog("jdoe", "BatchInterceptor.flush[chain, tag, priority]: logMessage=$logMessage")
        // 调用责任链继续处理批量日志
        chain.proceed(tag, logMessage, priority)
        // The time is stamped after proceed returns, so the next interval counts from the end of
        // this send.
        lastFlushTime.set(System.currentTimeMillis())
    }

    fun delayFlush(
        chain: LogChain,
        tag: String,
        priority: Int,
    ) = coroutineScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Waits for the rest of the interval: with duration 5000 and the last flush 2000
                // ms ago, the delay is 3000. Before any flush, lastFlushTime is 0, so the result
                // is negative and delay returns at once.
                val delayTime =
                    duration - (System.currentTimeMillis() - this@BatchInterceptor.lastFlushTime.get())
                delay(delayTime)
            }
            flush(chain, tag, priority)
        } catch (exp: CancellationException) {
            printLog("jdoe", "BatchInterceptor.delayFlush[]: exp=$exp")
        }
    }

    fun isBatchingEnabled(): Boolean = true

    fun shouldFlush(): Boolean {
        val lastFlushTime = this.lastFlushTime.get()
        val isTimeToFlush =
            lastFlushTime != 0L && System.currentTimeMillis() - lastFlushTime >= duration
        // With size 10, the tenth queued message makes this true and forces an immediate flush.
        val isBatchSizeReached = pendingLogs.size >= size
        return isTimeToFlush || isBatchSizeReached
    }

    companion object {
        fun buildRequestInfo(): DeviceInfo2 {
            val builder = DeviceInfo2.newBuilder()
                .setMeid2(DeviceProvider.get(AppContext.get()).androidId)
                .setDid2(DeviceProvider.get(AppContext.get()).getDeviceId().local)
                .setUid2(
                    getUserManager(AppContext.get()).getUid(),
                )
                .setCid2(AppInfoProvider.get(AppContext.get()).getChannel())
                .setDhid2("")
                .setOaid2(DeviceProvider.get(AppContext.get()).getOAID() ?: "")
                .setUhid2("")
                .setSubcid2("")
                .setVest2(AppInfoProvider.get(AppContext.get()).getVest())
                .setOs2(getDeviceIdValue())
                .setOsv2(getSessionIdValue())
                .setApp2(
                    AppContext.get().application.applicationInfo.loadLabel(
                        AppContext.get().application.packageManager
                    ).toString()
                )
                .setPname2(AppContext.get().application.packageName)
                .setAppv2(AppInfoProvider.get(AppContext.get()).getVersionCode().toString())
                .setMmodel2(DeviceProvider.get(AppContext.get()).model)
                .setBrand2(DeviceProvider.get(AppContext.get()).brand)
                .setScreen2(DeviceUtils.getScreen(ContextUtils.resolve(ContextUtils.getDefault())))
                .setUa2(
                    getUserAgent(AppContext.get().application)
                )
                .setOrient2(
                    AppContext.get().application.resources.configuration.orientation.toString()
                )

            // 取第一个处于活动状态的网络的连接类型
            val networkInfo = NetworkInfoProvider.get(AppContext.get()).getNetworks()
                .firstOrNull { it.isActive() }?.getConnectType()
            // Maps the first active network's connect type to a label; no active network, or any
            // other type, gives "NONE".
            val nt = when (networkInfo) {
                NETWORK_CONNECT_TYPE.MOBILE_LOW_PROFILE -> "2G,3G"
                NETWORK_CONNECT_TYPE.MOBILE_HIGH_PROFILE -> "4G,5G"
                NETWORK_CONNECT_TYPE.WIFI -> "WIFI"
                else -> "NONE"
            }
            builder.setNettype2(nt)
            return builder.build()
        }

        private val deviceIdHolder: ValueHolder2<String> = LazyFactory.of {
            DeviceUtils.getOsName()
        }
        private val sessionIdHolder: ValueHolder2<String> = LazyFactory.of {
            DeviceUtils.getOsVersion()
        }

        fun getDeviceIdValue(): String {
            return deviceIdHolder.getValue()
        }

        fun getSessionIdValue(): String {
            return sessionIdHolder.getValue()
        }
    }
}
