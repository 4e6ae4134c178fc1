/*
 * Foreground location watcher: start picks the best enabled provider, reports connect or failure,
 * then saves each fix to the store and emits the store's current measurement; stop unregisters and
 * reports disconnect.
 */
package unnamed

import android.Manifest
import android.location.Criteria
import android.location.Location

class LocationMonitor(private val manager: LocationStore) : LocationService {

    override val permissions = PermissionSet(
        setOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )
    override val listeners = ConnectStateFlow<Measurement>()

    private val locationManager = CoroutineScopes.locationManagerOf(getApplicationContext(getApplication()))
    private var locationListener: LocationUpdateListener? = null

    override fun start() {
        // A non-null listener marks monitoring as running, so repeated start calls register
        // nothing.
        if (locationListener != null) {
            Logger.i("sdk", "位置变更监听已经启动")
            return
        }
        Logger.i("sdk", "开始前台位置监听")
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = true
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_MEDIUM
        }
        // Passing true limits the choice to enabled providers; null means none is enabled.
        val bestLocationProvider = locationManager.getBestProvider(
            criteria, true
        )

        if (bestLocationProvider == null) {
            Logger.w("sdk", "没有打开任何定位设备")
            listeners.failed()
            return
        }

        listeners.connected()
        locationListener = object : LocationUpdateListener {
            override fun onLocationChanged(location: Location) {
                // Emits the store's current value after flush, not the raw fix.
                manager.save(Measurement().also { fill(it, location) })
                manager.flush()
                Logger.d("sdk", "前台位置变化: ${manager.getCurrent()}")
                listeners.emit(manager.getCurrent())
            }
        }
        // Updates arrive at most every 10000 ms and only after at least 1 metre of movement.
        locationManager.requestLocationUpdates(
            bestLocationProvider,
            10000,
            1f,
            locationListener!!
        )
    }

    override fun stop() {
        val listener = locationListener
        if (listener == null) {
            Logger.d("sdk", "位置监听未启动")
            return
        }
        locationManager.removeUpdates(listener)
        // Clearing the field lets a later start register again.
        locationListener = null
        listeners.disconnected()
        Logger.i("sdk", "结束前台位置监听")
    }
}
