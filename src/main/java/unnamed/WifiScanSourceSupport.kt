package unnamed

import com.dalvenix.link.foundation.native_.JsonResponse
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/** Query of the Wi-Fi networks near a position. */
class NearbyQuery {
    @FieldKey("1")
    private var location: GeoLocation? = null

    fun location(value: GeoLocation) {
        location = value
    }
}

/** Query of the Wi-Fi networks inside a map area. */
class BoundsQuery {
    @FieldKey("1")
    private var northEast: GeoLocation? = null

    @FieldKey("2")
    private var southWest: GeoLocation? = null

    fun northEast(value: GeoLocation) {
        northEast = value
    }

    fun southWest(value: GeoLocation) {
        southWest = value
    }
}

// The code does not give these APIs' paths; these are the ones the backend stand-in serves.
private const val NEARBY_PATH = "wifi/nearby"
private const val BOUNDS_PATH = "wifi/bounds"

fun createNearbyRequest(): ApiRequest<ItemListResponse, NearbyQuery> = ApiRequest(NearbyQuery(), NEARBY_PATH)

fun createBoundsRequest(): ApiRequest<ItemListResult, BoundsQuery> = ApiRequest(BoundsQuery(), BOUNDS_PATH)

/** The query body of a request. */
val <R : Any, Q : Any> ApiRequest<R, Q>.builder: Q
    get() = data

/** Copies the position of [source] into [target]. */
fun fillLocation(target: GeoLocation, source: Measurement) {
    target.latitude = source.location?.latitude ?: 0.0
    target.longitude = source.location?.longitude ?: 0.0
    target.altitude = source.scale
}

/** The app's API service. */
fun apiService(app: Any?) = ApiFactory.getApiService(getApplication())

/** Sends [request] on a worker thread; the reply is the result's single value. */
fun ApiFactory.ApiClient.post(request: RequestSpec): PendingResult<JsonResponse> = send(request)

/** The JSON codec's error handler, for parse failures. */
object defaultJsonCodec {
    val errorHandler: ((Throwable) -> Unit)?
        get() = ApiJson.codec.errorHandler()
}

/** Model classes parsed through a type token. */
fun genericModelClasses(): List<KClass<*>> = JsonTypes.registered()

fun isSubclass(type: KClass<*>, base: KClass<*>): Boolean = type.isSubclassOf(base)

/** The Wi-Fi record factory. */
object WifiRecordFactory {
    fun create(wifiId: WifiKey): ScanResultInfo = WifiRegistry.createScanResultInfo(wifiId)
}

fun wifiRegistry(): WifiRecordFactory = WifiRecordFactory

/** The key of a Wi-Fi listed by the server. */
fun toWifiData(item: ItemEntry): WifiKey = item.wifiId()

/** Takes signal and key mode of a server-listed Wi-Fi. */
fun applyItem(info: ScanResultInfo, item: ItemEntry) {
    (info as? WifiConfig)?.applyWifiConfig(item)
}

/** A map marker for the Wi-Fi [ssid] at [point]. */
fun WifiMarker(point: GeoPoint, ssid: String): WifiEntry = WifiEntry(WifiKey(ssid)).also {
    it.setInfo(Measurement().apply { location = point })
}

/** Takes the position of a server-listed Wi-Fi. */
fun applyBoundsItem(entry: WifiEntry, item: WifiConfigDto) {
    entry.sendConfig(item)
}

/**
 * The last known location, kept by the location store.
 */
object LastLocation {
    fun lastLocation(): Measurement = LocationStore(getApplication().application).getCurrent()

    /** The location module: Baidu locating in the foreground, the system's otherwise. */
    private val tracker: BaseLocationTracker by lazy { LocationTracker2() }

    /** Starts locating; the result gets the next fix. */
    fun startLocating(foreground: Boolean): PendingResult<Measurement> = tracker.startFlow(foreground)

    fun stopLocating(foreground: Boolean) = tracker.stopFlow(foreground)

    /** The latest fix of the location module. */
    fun getLocation(): Measurement = tracker.currentMeasurement()
}

fun locationService(app: Any?): LastLocation = LastLocation
