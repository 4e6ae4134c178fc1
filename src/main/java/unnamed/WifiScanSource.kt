/*
 * Supplies Wi-Fi data to the scanning framework from a remote API, either around the device's last
 * known location or inside a bounding box. Each load method creates a PendingResult and hands it
 * to runDelayed with a fetch block. That block posts a request and turns the raw response into a
 * JsonModelResponse on a second PendingResult. When that second result completes, the parsed items
 * are mapped into entries and emitted on the caller's result. The module id comes from the LBS
 * module type, and coarse and fine location permissions are declared alongside.
 */
package unnamed

import android.Manifest
import com.dalvenix.link.foundation.native_.JsonModelResponse

class WifiScanSource : ScanSource {

    override val id: ModuleId
        get() = scanId

    override val enabled: Boolean = true

    override val priority: Int = Priority.LOW.value()

    val permissionRequest: PermissionSet = PermissionSet(
        setOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    )

    /**
     * The id getter reads this at call time, so declaring it after that getter does no harm.
     */
    private val scanId = ModuleType.LBS.uuid

    override fun loadNearbyWifis(): PendingResult<List<ScanResultInfo>> {
        return PendingResult<List<ScanResultInfo>>().runDelayed(block = FetchScanList)
    }

    override fun loadWifisInBounds(northEast: Measurement, southWest: Measurement): PendingResult<List<WifiEntry>> {
        return PendingResult<List<WifiEntry>>().runDelayed(block = FetchScanInBounds(northEast, southWest))
    }

    /**
     * This is a stateless singleton function object, so every nearby load shares one instance.
     */
    object FetchScanList : (PendingResult<List<ScanResultInfo>>) -> Unit {
        override fun invoke(result: PendingResult<List<ScanResultInfo>>) {
            fetch(result)
        }

        /**
         * 刷新周围wifi信息
         */
        private fun fetch(result: PendingResult<List<ScanResultInfo>>) {
            val service = apiService(appContext())
            val request = createNearbyRequest()
            val builder = request.builder
            val location = GeoLocation()
            // The nearby request is anchored on the last location reported by the location
            // service.
            fillLocation(location, locationService(appContext()).lastLocation())
            builder.location(location)

            // This second result keeps decoding apart from building entries; the then block
            // further down runs once this result is emitted and marked done.
            val modelResult = PendingResult<JsonModelResponse<ItemListResponse>>()
            service.post(request).then { raw, _ ->
                val model = JsonModelResponse<ItemListResponse>()
                model.code = ResponseCode.fromCode(raw.code)
                model.message = raw.message
                // Data is parsed only when the code is OK. Any other code leaves model.data null,
                // and the caller then receives an empty list.
                if (model.code == ResponseCode.OK) {
                    val codec = defaultJsonCodec
                    val data = raw.data
                    var parsed: ItemListResponse? = null
                    if (data != null) {
                        try {
                            // 需要泛型信息的类型通过类型令牌解析
                            parsed = if (genericModelClasses().any { it == ItemListResponse::class || isSubclass(it, ItemListResponse::class) }) {
                                // The type-token parse is chosen when any registered generic model
                                // class equals ItemListResponse or is a subclass of it; otherwise
                                // the plain class parse below is used.
                                JsonCodec.parser().fromJsonType(data, ScanResultType().type)
                            } else {
                                JsonCodec.parser().fromJsonClass(data, ItemListResponse::class.java)
                            }
                        } catch (e: Exception) {
                            // A parse failure goes to the codec's error handler if one is set and
                            // is not rethrown, so parsed stays null and the model is still
                            // emitted.
                            codec.errorHandler?.invoke(e)
                        }
                    }
                    model.data = parsed
                }
                modelResult.emit(model)
                modelResult.done()
            }
            modelResult.then { model, _ ->
                val list = model.data?.items?.map { item ->
                    wifiRegistry().create(toWifiData(item)).also { applyItem(it, item) }
                }
                // When either the data or its items are null, an empty list is emitted instead of
                // null, and the result is then marked done.
                result.emit(list ?: emptyList())
                result.done()
            }
        }

        /**
         * Its type property supplies ItemListResponse as a full type for fromJsonType.
         */
        class ScanResultType : GenericType<ItemListResponse>()
    }

    /**
     * Unlike the nearby fetch, this is a class, because each instance holds the two corners of its
     * own bounding box.
     */
    class FetchScanInBounds(
        private val northEast: Measurement,
        private val southWest: Measurement,
    ) : (PendingResult<List<WifiEntry>>) -> Unit {
        override fun invoke(result: PendingResult<List<WifiEntry>>) {
            fetch(northEast, southWest, result)
        }

        /**
         * 刷新可视范围wifi信息
         */
        private fun fetch(northEast: Measurement, southWest: Measurement, result: PendingResult<List<WifiEntry>>) {
            val service = apiService(appContext())
            val request = createBoundsRequest()
            val northEastBuilder = request.builder
            val northEastLocation = GeoLocation()
            fillLocation(northEastLocation, northEast)
            northEastBuilder.northEast(northEastLocation)
            // This is the same builder object as northEastBuilder, so both corners are set on the
            // one request.
            val southWestBuilder = request.builder
            val southWestLocation = GeoLocation()
            fillLocation(southWestLocation, southWest)
            southWestBuilder.southWest(southWestLocation)

            val modelResult = PendingResult<JsonModelResponse<ItemListResult>>()
            service.post(request).then { raw, _ ->
                val model = JsonModelResponse<ItemListResult>()
                model.code = ResponseCode.fromCode(raw.code)
                model.message = raw.message
                if (model.code == ResponseCode.OK) {
                    val codec = defaultJsonCodec
                    val data = raw.data
                    var parsed: ItemListResult? = null
                    if (data != null) {
                        try {
                            // 需要泛型信息的类型通过类型令牌解析
                            parsed = if (genericModelClasses().any { it == ItemListResult::class || isSubclass(it, ItemListResult::class) }) {
                                JsonCodec.parser().fromJsonType(data, BoundsResultType().type)
                            } else {
                                JsonCodec.parser().fromJsonClass(data, ItemListResult::class.java)
                            }
                        } catch (e: Exception) {
                            codec.errorHandler?.invoke(e)
                        }
                    }
                    model.data = parsed
                }
                modelResult.emit(model)
                modelResult.done()
            }
            modelResult.then { model, _ ->
                val list = model.data?.items?.map { item ->
                    WifiMarker(GeoPoint(item.latitude, item.longitude), item.ssid).also { applyBoundsItem(it, item) }
                }
                result.emit(list ?: emptyList())
                result.done()
            }
        }

        /**
         * Its type property supplies ItemListResult as a full type for fromJsonType.
         */
        class BoundsResultType : GenericType<ItemListResult>()
    }
}
