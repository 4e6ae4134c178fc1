package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.time.Duration

/**
 * A result stream: values are emitted, then the stream completes or fails once.
 * The last emitted value and the final state are kept, so a listener added late still receives them.
 * A listener gets each value with its own [ResponseCallback] through which it can unregister.
 * An event stream (replay false) hands a listener only the values emitted after it was added.
 */
open class ConnectStateFlow<T>(private val replay: Boolean = true) {
    private val lock = Any()
    private var hasValue = false
    private var last: T? = null
    private val valueListeners = CopyOnWriteArrayList<Registration>()
    private val completeListeners = CopyOnWriteArrayList<() -> Unit>()
    private val errorListeners = CopyOnWriteArrayList<Registration>()

    @Volatile
    private var completed = false

    @Volatile
    private var failed = false

    // 数据源状态（定位等数据源开始/停止时标记）
    @Volatile
    var isActive: Boolean = false
        private set

    private inner class Registration(
        val onValue: ((T, ResponseCallback<T>) -> Unit)?,
        val onError: ((ResponseCallback<T>) -> Unit)?
    ) : ResponseCallback<T> {
        override fun unregister() {
            valueListeners.remove(this)
            errorListeners.remove(this)
        }
    }

    /** The last emitted value, or null. */
    val value: T?
        get() = synchronized(lock) { last }

    fun emit(value: T) {
        synchronized(lock) {
            if (completed || failed) return
            last = value
            hasValue = true
        }
        for (r in valueListeners) {
            r.onValue?.invoke(value, r)
        }
    }

    fun setResult(value: T) = emit(value)

    /** Same as [complete]. */
    fun done() = complete()

    fun complete() {
        synchronized(lock) {
            if (completed || failed) return
            completed = true
        }
        for (l in completeListeners) l.invoke()
        completeListeners.clear()
        valueListeners.clear()
        errorListeners.clear()
    }

    fun fail() {
        synchronized(lock) {
            if (completed || failed) return
            failed = true
        }
        for (r in errorListeners) r.onError?.invoke(r)
        completeListeners.clear()
        valueListeners.clear()
        errorListeners.clear()
    }

    /**
     * Ends the current listeners' subscription: completion listeners run and every listener is
     * dropped. The stream stays open, so a later start can emit again.
     */
    fun close() {
        for (l in completeListeners) l.invoke()
        completeListeners.clear()
        valueListeners.clear()
        errorListeners.clear()
    }

    /** Drops every listener without notifying it; later values are ignored. */
    fun cancel() {
        synchronized(lock) {
            if (completed || failed) return
            failed = true
        }
        completeListeners.clear()
        valueListeners.clear()
        errorListeners.clear()
    }

    fun isCompleted(): Boolean = completed

    fun isFailed(): Boolean = failed

    /** Adds a value listener; the last value, if any, is delivered at once. */
    @Suppress("UNCHECKED_CAST")
    fun then(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> {
        val r = Registration(listener, null)
        var past: T? = null
        var replay = false
        synchronized(lock) {
            if (hasValue && this.replay) {
                past = last
                replay = true
            }
            if (!completed && !failed) valueListeners.add(r)
        }
        if (replay) listener.invoke(past as T, r)
        return r
    }

    fun subscribe(consumer: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(consumer)

    fun observe(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun register(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun addListener(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun onValue(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun onResult(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun onComplete(listener: () -> Unit): ResponseCallback<T> {
        var now = false
        synchronized(lock) {
            if (completed) now = true else if (!failed) completeListeners.add(listener)
        }
        if (now) listener.invoke()
        return object : ResponseCallback<T> {
            override fun unregister() {
                completeListeners.remove(listener)
            }
        }
    }

    fun onSuccess(listener: () -> Unit): ResponseCallback<T> = onComplete(listener)

    /** A value listener, as [then]. */
    fun onSuccess(listener: (T, ResponseCallback<T>) -> Unit): ResponseCallback<T> = then(listener)

    fun onCompleted(listener: () -> Unit): ResponseCallback<T> = onComplete(listener)

    fun onFailure(listener: (ResponseCallback<T>) -> Unit): ResponseCallback<T> = onError(listener)

    fun onError(listener: (ResponseCallback<T>) -> Unit): ResponseCallback<T> {
        val r = Registration(null, listener)
        var now = false
        synchronized(lock) {
            if (failed) now = true else if (!completed) errorListeners.add(r)
        }
        if (now) listener.invoke(r)
        return r
    }

    /** Runs [block] with this stream now, on the calling thread. */
    fun runWith(block: (ConnectStateFlow<T>) -> Unit): ConnectStateFlow<T> {
        block.invoke(this)
        return this
    }

    /** Same as [runWith]. */
    fun launch(block: (ConnectStateFlow<T>) -> Unit): ConnectStateFlow<T> = runWith(block)

    /** Runs [block] with this stream on a background thread. */
    fun runDelayed(block: (ConnectStateFlow<T>) -> Unit): ConnectStateFlow<T> {
        backgroundExecutor.execute { block.invoke(this) }
        return this
    }

    // 数据源已开始
    fun activate() {
        isActive = true
    }

    fun connected() = activate()

    // 数据源已停止
    fun deactivate() {
        isActive = false
    }

    fun disconnected() = deactivate()

    // 数据源无法启动 / 重新开始：清除保存的值和结束状态
    fun reset() {
        synchronized(lock) {
            isActive = false
            hasValue = false
            last = null
            completed = false
            failed = false
        }
    }

    fun failed() = reset()

    companion object {
        internal val backgroundExecutor = Executors.newCachedThreadPool { r ->
            Thread(r, "flow-worker").apply { isDaemon = true }
        }
        internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}

typealias PendingResult<T> = ConnectStateFlow<T>

/** A listener's handle on a [ConnectStateFlow]. */
interface ResponseCallback<T> : Subscription {
    override fun unregister()
}

/** Runs [block] on the main thread after [delay]. */
fun runDelayed(delay: Duration, block: () -> Unit) {
    ConnectStateFlow.mainHandler.postDelayed(block, delay.inWholeMilliseconds)
}

/** Runs [block] on the main thread (now, if already on it). */
fun runOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block.invoke() else ConnectStateFlow.mainHandler.post(block)
}

/** Whether [first] is later than [second]; null when either is unknown. */
fun <T : Comparable<T>> isNewer(first: T?, second: T?): Boolean? =
    if (first == null || second == null) null else first > second
