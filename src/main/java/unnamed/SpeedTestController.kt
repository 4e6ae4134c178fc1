/*
 * Measures download throughput by running a configured number of download threads against a chosen
 * test server and adding the bytes read into a shared pair. A half-second sampler emits bytes per
 * second to the progress flow. A timeout, or the last thread finishing, calls stop, which cancels
 * both jobs and completes the flow. Worker loops check the running flag, so stop also ends reads.
 */
package unnamed

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

class SpeedTestController : SpeedTester {

    private val speedFlow = ConnectStateFlow<SpeedProgress>()

    private var running: Boolean = false

    override fun progress(): ConnectStateFlow<SpeedProgress> {
        return speedFlow
    }

    override fun start() {
        if (running) return
        Logger.info("wifi", "开始测试下载速度")
        var last = 0L
        // Keeps the count from the previous tick: 1,000 then 1,600 bytes gives a delta of 600,
        // emitted as 1,200 per second.
        sampleJob = DelayUtils.scheduleOnMain(0.5.seconds) {
            val delta = totalBytes.first - last
            // sampled every half second, so doubling gives bytes per second
            progress().emit(SpeedProgress(delta * 2))
            last = totalBytes.first
        }
        // Ends the test after the configured duration even if downloads are still running.
        timeoutJob = DelayUtils.postDelayed(SpeedTesterConfig.of(AdConfigProvider.of(application)).testDuration()) {
            stop()
        }

        // 重置数据
        running = true
        totalBytes.first = 0L
        totalBytes.second = 0L

        // Counts live workers; the one that brings it to zero stops the test.
        val remaining = AtomicInteger(SpeedTesterConfig.of(AdConfigProvider.of(application)).threadCount())

        for (i in 0..<remaining.get()) {
            getApplication().executor().execute {
                // A failed download is swallowed, so the counter still reaches zero.
                SafeRunner.runQuietly { runDownload() }
                if (remaining.decrementAndGet() == 0) {
                    stop()
                }
            }
        }
    }

    override fun stop() {
        if (!running) return
        running = false
        sampleJob?.cancel()
        sampleJob = null
        timeoutJob?.cancel()
        timeoutJob = null
        progress().complete()
        Logger.info("wifi", "结束测试下载速度")
    }

    fun runDownload() {
        // One random value feeds both the URL and the header lookups for this request.
        val rate = Random.nextDouble(0.0, 1.0)
        val url = SpeedTestServers.url(config, rate)
        Logger.debug("wifi", url)
        val conn = (url.openConnection() as HttpURLConnection).also {
            it.requestMethod = "GET"
            it.useCaches = false
            it.connectTimeout = config.timeout.toInt()
            it.readTimeout = config.timeout.toInt()
            SpeedTestServers.headers(config, rate).forEach { entry ->
                it.setRequestProperty(entry.key, entry.value)
            }
            it.setRequestProperty("User-Agent", SpeedTestServers.userAgent(config))
        }
        conn.connect()

        // Adds the announced length; an unknown length of -1 adds zero.
        synchronized(totalBytes) { totalBytes.second = totalBytes.second + conn.contentLength.coerceAtLeast(0) }

        val buffer = ByteArray(100)
        try {
            conn.inputStream.use { input ->
                while (running) {
                    val len = input.read(buffer)
                    if (len == -1) break
                    synchronized(totalBytes) { totalBytes.first = totalBytes.first + len }
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    private var sampleJob: Cancelable? = null
    private var timeoutJob: Cancelable? = null

    // first: bytes read so far, second: bytes announced by the servers
    val totalBytes = MutablePair<Long>(0L, 0L)

    private val config = SpeedTesterConfig.of(AdConfigProvider.of(application)).downloadConfig()
        ?: SpeedTestServers.servers()["ustc"]!!
}
