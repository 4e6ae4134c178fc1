/*
 * Location tracker that, for foreground tracking, runs a LocationRequester and hands its first fix
 * to a pending result, while background start and stop go to the base tracker. startFlow creates
 * the requester and the pending result. Each callback into setLocation stores and announces a
 * Measurement, then feeds the waiting result. stopFlow stops and drops the requester, so a later
 * foreground start builds a new one.
 */
package unnamed

import com.baidu.location.BDLocation

/**
 * 百度定位
 */
internal class LocationTracker2 : BaseLocationTracker() {
    private val priorityValue = Priority.HIGH.value

    /**
     * 返回百度定位优先级
     */
    override fun getPriority(): Int {
        return priorityValue
    }

    /**
     * 前台追踪时使用百度定位，否则交给父类处理
     * @param foreground 是否为前台追踪
     */
    override fun startFlow(foreground: Boolean): PendingResult<Measurement> {
        return if (foreground) {
            val fa = pendingCallback ?: PendingResult<Measurement>()
            // The requester is created and started only once; a second foreground start reuses the
            // running one and the result still waiting.
            locationJob = locationJob ?: LocationRequester().also { locationJob = it }.apply {
                start(::setLocation)
            }
            pendingCallback = fa
            fa
        } else {
            super.startFlow(false)
        }
    }

    /**
     * 同理，停止百度定位
     * @param foreground 是否为前台追踪
     */
    override fun stopFlow(foreground: Boolean) {
        if (foreground) {
            locationJob?.apply {
                stop()
            }
            // Nulled so the next foreground start creates a fresh requester instead of reusing the
            // stopped one.
            locationJob = null
        } else {
            super.stopFlow(false)
        }
    }

    private var locationJob: LocationRequester? = null
    private var pendingCallback: PendingResult<Measurement>? = null

    /**
     * 百度定位回调到这里
     */
    private fun setLocation(location: BDLocation) {
        val hb = Measurement().apply {
            MeasurementUtils.setLongitude(this, location.longitude)
            MeasurementUtils.setLatitude(this, location.latitude)
            scale = location.altitude.toFloat()
        }
        setMeasurement(hb)
        notifyMeasurement()
        // Emits currentMeasurement() rather than hb, so the waiting result gets whatever the base
        // tracker now holds.
        pendingCallback?.emit(currentMeasurement())
        pendingCallback?.complete()
        // Cleared so later fixes only update the stored measurement; another foreground start is
        // needed to get a new pending result.
        pendingCallback = null
    }
}
