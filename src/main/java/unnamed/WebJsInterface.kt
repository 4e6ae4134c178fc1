/*
 * Exposes two methods to page JavaScript, which the WebView calls on a background thread rather
 * than the UI thread. getWifiInfo turns a JSON bounding box into two corner points, loads Wi-Fi
 * entries inside it, and replies through getWifiInfoCallback. getLocation starts locating and
 * replies once through getLocationCallback.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalvenix.ui.web.WebActivity
import com.dalvenix.ui.web.jsinterface.Bound
import com.dalvenix.ui.web.jsinterface.PoiInfo

class WebJsInterface(view: WebView, activity: WebActivity) : JsBridge(view, activity) {
    /**
     * Holds only the newest Wi-Fi request, so a new call can cancel the one before it.
     */
    private var subscription: Emitter<out List<ComponentProvider>>? = null

    @JavascriptInterface
    fun getWifiInfo(json: String?) {
        // A null argument returns without logging or replying.
        if (json == null) {
            return
        }
        logWarn("JsInterface", "getWifiInfo: $json")
        val bound = DefaultHolder.instance.fromJson(json, Bound::class.java)
        logWarn("JsInterface", "getWifiInfo: $bound")
        // point1 is the bottom-left corner (bottom latitude, left longitude); point2 is the
        // top-right corner.
        val point1 = Measurement().apply {
            setLatitude(bound.bottom)
            setLongitude(bound.left)
        }
        val point2 = Measurement().apply {
            setLatitude(bound.top)
            setLongitude(bound.right)
        }
        // Cancels any earlier request so only the newest bounds report back.
        subscription?.unregister()
        subscription = MapServices.getService().loadWifisInBounds(point1, point2)?.subscribe { list, p ->
            logWarn("JsInterface", "marker: ${list.size}")
            // Entries without a source location are sent with 0.0 coordinates.
            val markers = list.asSequence()
                .map {
                    PoiInfo(
                        it.getLogSource()?.getLatitude() ?: 0.0,
                        it.getLogSource()?.getLongitude() ?: 0.0,
                        it.getLogTarget().primary
                    )
                }.toList()

            callJs("getWifiInfoCallback", DefaultHolder.instance.toJsonArray(markers))
            // Unregisters after the first result, so each call replies once.
            p.unregister()
            // Cleared only if the field still holds this emitter, which keeps a newer request's
            // handle intact.
            if (subscription == p) {
                subscription = null
            }
        }
    }

    @JavascriptInterface
    fun getLocation() {
        // Each call starts a new locating session that is not stored. The reply reads the
        // service's current location instead of the callback's measurement.
        locationService(getApplication()).startLocating(true)
            .subscribe { measurement, emitter ->
                callJs(
                    "getLocationCallback",
                    "{\"latitude\":${locationService(getApplication()).getLocation().getLatitude()},\"longitude\":${
                        locationService(
                            getApplication()
                        ).getLocation().getLongitude()
                    }}"
                )
                // Locating stops right after the first reply is sent.
                locationService(getApplication()).stopLocating(true)
            }
    }
}
