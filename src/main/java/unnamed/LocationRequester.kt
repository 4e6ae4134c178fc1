package unnamed

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * Runs the Baidu location client with GPS on, one fix per second, and hands each fix on.
 */
class LocationRequester {
    private var client: LocationClient? = null

    fun start(onLocation: (BDLocation) -> Unit) {
        if (client != null) return
        client = LocationClient(getApplication().application).also {
            it.locOption = LocationClientOption().apply {
                setOpenGps(true)
                coorType = "bd09ll"
                scanSpan = 1000
            }
            it.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    location?.let(onLocation)
                }
            })
            it.start()
        }
    }

    fun stop() {
        client?.stop()
        client = null
    }
}
