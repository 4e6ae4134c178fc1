package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * Location source: keeps the latest measurement and notifies listeners. The base class takes
 * fixes from Android's LocationManager (network provider, or GPS when that is all there is).
 */
abstract class BaseLocationTracker {
    private var measurement = Measurement()

    /** Every new measurement. */
    val measurements = ConnectStateFlow<Measurement>()

    private var systemListener: LocationListener? = null
    private var pending: PendingResult<Measurement>? = null

    open fun getPriority(): Int = PriorityLevel.NORMAL.value

    fun setMeasurement(value: Measurement) {
        measurement = value
    }

    fun currentMeasurement(): Measurement = measurement

    fun notifyMeasurement() {
        measurements.emit(measurement)
    }

    /** Starts locating; the result gets the next fix and completes. */
    @SuppressLint("MissingPermission")
    open fun startFlow(foreground: Boolean): PendingResult<Measurement> {
        val existing = pending
        if (systemListener != null && existing != null) return existing
        val result = PendingResult<Measurement>()
        pending = result
        if (systemListener != null) return result
        val manager = getApplication().application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (manager == null) {
            result.fail()
            return result
        }
        val provider = when {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> null
        }
        if (provider == null) {
            Logger.warn("sdk", "没有打开任何定位设备")
            result.fail()
            return result
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                setMeasurement(Measurement().apply {
                    this.location = GeoPoint(location.latitude, location.longitude)
                    scale = location.altitude.toFloat()
                })
                notifyMeasurement()
                pending?.emit(currentMeasurement())
                pending?.complete()
                pending = null
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
            override fun onProviderEnabled(provider: String) = Unit
            override fun onProviderDisabled(provider: String) = Unit
        }
        try {
            manager.requestLocationUpdates(provider, 60000L, 10f, listener, Looper.getMainLooper())
            systemListener = listener
        } catch (e: SecurityException) {
            Logger.warn("sdk", "没有定位权限: ${e.message}")
            result.fail()
        }
        return result
    }

    open fun stopFlow(foreground: Boolean) {
        val listener = systemListener ?: return
        val manager = getApplication().application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        manager?.removeUpdates(listener)
        systemListener = null
    }
}
