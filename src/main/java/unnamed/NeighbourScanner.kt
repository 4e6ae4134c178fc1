/*
 * Discovers devices on the connected Wi-Fi subnet by probing each host address from a thread pool
 * and publishing reachable ones through devicesResult. startScan builds the candidate list, moves
 * addresses already in the ARP table to the front and queues one task per address. Each task
 * checks reachability, looks up the vendor from the MAC prefix, records the device and emits it. A
 * shared countdown ends the scan through stopScan after the last task, and a non-null executor
 * marks a scan in progress.
 */
package unnamed

import android.text.format.Formatter
import com.dalvenix.link.foundation.kernel.OUI_FACTORY
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * 局域网设备发现
 */
class NeighbourScanner {
    val devicesResult = PendingResult<List<NeighbourDevice>>()
    var executor: ExecutorService? = null

    /**
     * 开始扫描当前wifi所在网段
     */
    fun startScan() {
        /**
         * 枚举网段内的地址，超时未回复当做设备不存在，反之存在
         */
        if (executor != null) {
            Logger.warn("wifi", "已经开始探测")
            return
        }
        val n = CoroutineScopes.wifiStatus(contextOf(application)).connectedWifi()
        if (n == null) {
            Logger.warn("wifi", "当前没有连接wifi，不能探测附近设备")
            return
        }
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // The pool has at least 12 threads, more on devices with more cores; thread names are
        // numbered by threadCounter across scans.
        executor = Executors.newFixedThreadPool(
            max(availableProcessors, 12)
        ) { runnable -> Thread(null, runnable, "neighbour-scanner-worker-${threadCounter.incrementAndGet()}") }
        devices.clear()
        Logger.info("wifi", "开始探测附近设备")
        val ipNonLastBytes = n.ipAddress
            .let { ipInt -> Formatter.formatIpAddress(ipInt) }
            .let { ip ->
                ip.substring(0, ip.lastIndexOf(".") + 1)
            }
        /**
         * 打乱探测顺序，ARP表中已有的地址优先探测
         */
        var counter = AtomicInteger(253)
        (2..254)
            .map { "${ipNonLastBytes}${it}" }
            .toMutableList()
            .also { it.shuffle() }
            .apply {
                // Each ARP entry found in the list moves to index 0, so known neighbours are
                // probed first.
                readArpTable().forEach { (ip, _) ->
                    if (contains(ip)) {
                        remove(ip)
                        add(0, ip)
                    }
                }
            }
            .also {
                // The countdown starts at 253, the number of hosts from 2 to 254, so it reaches
                // zero only when the last queued task finishes.
                while (it.isNotEmpty()) {
                    executor!!.execute(
                        newScanHostTask(it.removeFirst(), counter)
                    )
                }
            }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        // Returns early when no scan is running, so devicesResult is not completed twice; shutdown
        // still lets already queued tasks run.
        executor?.shutdown() ?: return
        executor = null
        devicesResult.complete()
        Logger.info("wifi", "结束探测附近设备")
    }

    private fun newScanHostTask(host: String, counter: AtomicInteger) = Runnable {
        SafeRunner.runQuietly {
            val address = InetAddress.getByName(host)
            // A host that does not answer within 150 ms is treated as absent.
            if (address.isReachable(150)) {
                // Takes the first eight characters of the MAC, e.g. aa:bb:cc:dd:ee:ff gives
                // aa-bb-cc, as the key into ouiFactoryMap; no match falls back to UNKNOWN.
                val mac = findMacByIp(host)
                    ?.substring(0..7)
                    ?.replace(':', '-')
                    .lettingNotNull { ouiFactoryMap()[it] }
                val device = NeighbourDevice(
                    name = address.canonicalHostName, ip = host, factory = mac ?: OUI_FACTORY.UNKNOWN
                )
                // Tasks run concurrently, so the shared set is locked; it is cleared at each scan
                // start.
                synchronized(devices) { devices.add(device) }
                devicesResult.emit(
                    listOf(device)
                )
                Logger.debug("wifi", "发现一台设备: $device")
            }
        }
        // Decremented once per task after its probe, found or not; the task that brings it to zero
        // calls stopScan.
        if (counter.decrementAndGet() == 0) {
            stopScan()
        }
    }

    private val devices = mutableSetOf<NeighbourDevice>()

    private val threadCounter = AtomicInteger(0)

}
