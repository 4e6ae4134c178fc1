/*
 * Runs background location updates and republishes each fix to subscribers of listeners. start
 * passes a throttle gate and posts startUpdates through MainDispatch. startUpdates picks an
 * enabled low-power coarse provider, registers a listener that saves every fix into the
 * LocationStore and emits the store's latest Measurement, then schedules a timeout that calls
 * stop. stop unregisters the listener, cancels the timeout and deactivates listeners.
 * locationListener is the running flag shared by both paths.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.location.Criteria
import android.location.Location

class LocationTracker(private val manager: LocationStore) : LocationService {
    private val locationClient =
        CoroutineScopes.scopeOf(AppGlobals.getApplicationContext(application))

    // 节流
    private val throttle = Throttle(
        AdConfigProvider.get(application).getThrottleInterval()
    )

    override val permissions = PermissionSet(
        setOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )

    override val listeners = ConnectStateFlow<Measurement>()

    private var locationListener: LocationUpdateListener? = null
    private var timeoutTask: Cancelable? = null
    /**
     * Returns early when a listener is already registered, so repeated start calls never add a
     * second listener or a second timeout.
     */
    private fun startUpdates() {
        locationListener?.let {
            Logger.info("sdk", "位置变更监听已经启动")
            return
        }
        Logger.info("sdk", "开始后台位置监听")
        locationClient.let { client ->
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isAltitudeRequired = true
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.POWER_LOW

            val provider = client.getBestProvider(criteria, true)
            // With no enabled provider, listeners are reset and nothing is registered, so a later
            // stop only logs that no listener is running.
            if (provider == null) {
                Logger.warn("sdk", "没有打开任何定位设备")
                listeners.reset()
                return
            }
            listeners.activate()

            locationListener = object : LocationUpdateListener {
                override fun onLocationChanged(location: Location) {
                    // The fix is saved and flushed first, and the value emitted is
                    // manager.latest() rather than the raw Location.
                    manager.save(Measurement().apply { fillFunc(location) })
                    manager.flush()
                    Logger.debug("sdk", "后台位置变化: ${manager.latest()}")
                    listeners.emit(manager.latest())
                }
            }
            client.requestUpdates(
                provider,
                60000L,
                10.0f,
                locationListener!!
            )
            // Updates end by themselves after the configured timeout; stop cancels this task so it
            // cannot fire after a manual stop.
            timeoutTask = DelayUtils.postDelayed(
                AdConfigProvider.get(application).getTimeoutMillis()
            ) {
                stop()
            }
        }
    }

    override fun stop() {
        // Without a registered listener this returns at once, leaving timeoutTask and the
        // listeners state untouched.
        locationListener?.let {
            locationClient.removeUpdates(it)
        } ?: run {
            Logger.debug("sdk", "位置监听未启动")
            return
        }
        locationListener = null
        timeoutTask?.cancel()
        timeoutTask = null
        listeners.deactivate()
        Logger.info("sdk", "结束后台位置监听")
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        ThrottleGate.tryRun(throttle) {
            MainDispatch.post {
                startUpdates()
            }
        }
    }
}
