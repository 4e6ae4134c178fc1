/*
 * Sends log entries marked as big-data events through the ZMEvent SDK, and sets that SDK up when
 * the reporter starts. dispatch keeps the matching entries, skips LogEvent payloads, turns the
 * rest into JSONObjects with Gson, enriches them with their entry and passes them to EventSender.
 * initSdk chooses the report URL, debug flag and flush interval from the configured environment
 * and sets each listed builder enable flag to false. It also hands the SDK an IAppParams whose
 * getters read DeviceInfoHolder, LocationHolder and lazily cached DeviceSpecs values.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.dalvenix.link.foundation.core.LogEvent
import com.zenmen.sdk.api.IAppParams
import com.zenmen.sdk.api.ZMConfigOptions
import com.zenmen.sdk.api.ZMDataSDKManager
import com.zenmen.sdk.api.ZMEvent
import org.json.JSONObject

internal class ZMDataReporter : MonitorDispatcher() {
    private companion object {
        /**
         * Both URLs are getters, so TelemetryEndpoints.zm runs again on each read and gives its
         * value at the moment initSdk asks.
         */
        private val testReportUrl: String get() = TelemetryEndpoints.zm("http://dc-test.example/dc/fcompb.pgs")

        private val prodReportUrl: String get() = TelemetryEndpoints.zm("http://dc.example/dc/fcompb.pgs")

        private const val cdaAppId: String = "YOUR_CDA_APP_ID"

        /**
         * Each DeviceSpecs value lives in the companion, is computed once on first read and is
         * then shared by every instance.
         */
        private val cpuAbi by lazy { DeviceSpecs.cpuAbi() }

        private val cpuCore by lazy { DeviceSpecs.cpuCore() }

        private val maxCpuHz by lazy { DeviceSpecs.maxCpuHz() }

        /**
         * memorySize and display need contextHolder to return a usable Context the first time they
         * are read.
         */
        private val memorySize by lazy { DeviceSpecs.memorySize(contextHolder.asContext()) }

        private val display by lazy { DeviceSpecs.display(contextHolder.asContext()) }

        private val os by lazy { DeviceSpecs.os() }

        private val osVersion by lazy { DeviceSpecs.osVersion() }

        private val timeZone by lazy { DeviceSpecs.timeZone() }

        private val language by lazy { DeviceSpecs.language() }
    }

    /**
     * Creation does nothing here; SDK setup waits for onStart.
     */
    override fun onCreate() {
    }

    /**
     * Only entries whose eventId equals EventType.BIGDATA.value are sent, and an empty vararg
     * sends nothing.
     */
    override fun dispatch(vararg data: LogEntry) {
        data.filter {
            it.eventId == EventType.BIGDATA.value
        }.forEach zm@{
            val payload = it.payload
            if (payload is LogEvent) {
                // return@zm leaves only this element's lambda, so the loop goes on with the next
                // entry.
                return@zm
            }
            // The payload goes to JSON through the shared Gson and is parsed back into a
            // JSONObject; when that gives null, the entry is dropped without an error. Enriching
            // comes before send, so the SDK gets the enriched object.
            JsonHelper.toJsonObject(DefaultHolder.gson.toJson(payload))?.also { json: JSONObject ->
                EventEnricher.enrich(json, it)
                EventSender.send(ZMEvent.getInstance(), json, true)
            }
        }
    }

    /** The start phase, in which the other reporters set up their SDKs (PendingTaskService.onStart). */
    override fun onStart() = initSdk()

    /**
     * Configures the builder first and calls manager.init last, because build() captures only the
     * settings made before it.
     */
    override fun initSdk() {
        val manager = ZMDataSDKManager.getInstance()
        val context: Context = contextHolder.asContext()
        val builder = ZMConfigOptions.Builder(contextHolder.asContext())

        // DEV, QAS and UAT share the test URL with debug on, and PRD uses the production URL with
        // debug off; any other environment leaves both at the builder's defaults.
        when (ConfigHolder.getConfig(application).getEnvironment()) {
            Environment.DEV,
            Environment.QAS,
            Environment.UAT -> {
                builder.setReportUrl(testReportUrl)
                builder.enableDebug(true)
            }

            Environment.PRD -> {
                builder.setReportUrl(prodReportUrl)
                builder.enableDebug(false)
            }

            else -> Unit
        }

        builder.setCdaAppId(cdaAppId)
        // The config is fetched again on each use here rather than kept in a local.
        builder.setChannelId(ConfigHolder.getConfig(application).getChannel())

        // 数据上报间隔时间
        val releaseFlushTime: Long = 15000
        val debugFlushTime: Long = 60000
        // For example, PRD gets 15000 and every other environment, including those that fell to
        // else above, gets 60000.
        builder.setFlushTime(if (ConfigHolder.getConfig(application).getEnvironment() == Environment.PRD) releaseFlushTime else debugFlushTime)

        // 关闭各项设备信息开关
        builder.enableGPS(false)
        builder.enableImei(false)
        builder.enableMac(false)
        builder.enableAndroidid(false)
        builder.enableInstallApp(false)
        builder.enableId(false)
        builder.enableTags(false)
        builder.enableSn(false)
        builder.enableDeviceInfo(false)
        builder.enableBrand(false)
        builder.enableCarrier(false)
        builder.enableOSVersion(false)
        builder.enableFingerPrint(false)
        builder.enableType(false)
        builder.enableModel(false)
        builder.enableNetWorkTypeEnable(false)
        builder.enableResolution(false)
        builder.enableCpuAbi(false)
        builder.enableHardware(false)
        builder.enableOS(false)

        builder.enableDevice(false)
        builder.enableDisplay(false)
        builder.enableUser(false)
        builder.enableBoard(false)
        builder.enableHost(false)
        builder.enableManufactuer(false)
        builder.enableProduct(false)
        builder.enableLanguage(false)
        builder.enableCpuCore(false)
        builder.enableMaxCpuHZ(false)
        builder.enableMemorySize(false)
        builder.enableTimeZone(false)
        builder.enableIncremental(false)
        builder.enableRadio(false)

        // Each getter in this object works out its value when it is called, so holder and location
        // values reflect that moment, while DeviceSpecs values come from the cached lazies.
        manager.init(
            context,
            builder.build(),
            object : IAppParams {
                // Fields the reporter does not provide return an empty string, not null.
                override fun getNetWorkType(): String {
                    return ""
                }

                override fun getAndroidId(): String {
                    // orEmpty turns a null androidId into an empty string to meet the non-null
                    // return type.
                    return DeviceInfoHolder.of(application).androidId.orEmpty()
                }

                override fun getTags(): String {
                    return DeviceInfoHolder.of(application).tags
                }

                override fun getIMEI(): String {
                    return ""
                }

                override fun getIMSI(): String {
                    return ""
                }

                override fun getICCID(): String {
                    return ""
                }

                override fun getCpuAbi(): String {
                    return cpuAbi
                }

                override fun getManufacturer(): String {
                    return DeviceInfoHolder.of(application).manufacturer
                }

                override fun getCarrier(): String {
                    return ""
                }

                override fun getOS(): String {
                    return os
                }

                override fun getRadio(): String {
                    return ""
                }

                override fun getLatitude(): String? {
                    // Latitude and longitude read the current location at each call and return it
                    // as text through toString.
                    return CoordinateUtils.toLatitude(LocationHolder.of(application).getLocation()).toString()
                }

                override fun getOSVersion(): String {
                    return osVersion
                }

                override fun getType(): String {
                    return DeviceInfoHolder.of(application).type
                }

                override fun getMAC(): String {
                    return ""
                }

                override fun getMEID(): String {
                    return ""
                }

                override fun getModel(): String {
                    return DeviceInfoHolder.of(application).model
                }

                override fun getResolution(): String {
                    return ""
                }

                override fun getThirdID(): String {
                    return ""
                }

                override fun getId(): String {
                    // Only the local part of the device id is reported.
                    return DeviceInfoHolder.of(application).getDeviceId().local
                }

                override fun getOAID(): String {
                    return DeviceInfoHolder.of(application).getOAID().orEmpty()
                }

                override fun getBrand(): String {
                    return DeviceInfoHolder.of(application).brand
                }

                override fun getDHID(): String? {
                    return ""
                }

                override fun getLongitude(): String? {
                    return CoordinateUtils.toLongitude(LocationHolder.of(application).getLocation()).toString()
                }

                override fun getIncremental(): String {
                    // Read straight from Build.VERSION.INCREMENTAL rather than from
                    // DeviceInfoHolder.
                    return Build.VERSION.INCREMENTAL
                }

                override fun getInstallApp(): String {
                    return ""
                }

                override fun getSN(): String {
                    // orEmpty gives an empty string when no serial number is available.
                    return DeviceInfoHolder.of(application).getSerialNo().orEmpty()
                }

                override fun getLoginId(): String {
                    // The login id is the device's localId from DeviceInfoHolder.
                    return DeviceInfoHolder.of(application).localId
                }

                override fun getUser(): String {
                    return DeviceInfoHolder.of(application).user
                }

                override fun getCpuCore(): String {
                    // Numeric DeviceSpecs values are turned into text on each call.
                    return cpuCore.toString()
                }

                override fun getMaxCpuHZ(): String {
                    return maxCpuHz.toString()
                }

                override fun getMemorySize(): String {
                    return memorySize.toString()
                }

                override fun getTimeZone(): String {
                    return timeZone
                }

                override fun getDisplay(): String {
                    return display
                }

                override fun getLanguage(): String {
                    return language
                }

                override fun getHardware(): String {
                    return DeviceInfoHolder.of(application).hardware
                }

                override fun getDevice(): String {
                    // The device field reports designDevice from DeviceInfoHolder.
                    return DeviceInfoHolder.of(application).designDevice
                }

                override fun getFingerPrint(): String {
                    return DeviceInfoHolder.of(application).fingerprint
                }

                override fun getHost(): String {
                    return DeviceInfoHolder.of(application).host
                }

                override fun getBoard(): String {
                    return DeviceInfoHolder.of(application).board
                }

                override fun getProduct(): String {
                    // Like the other plain fields, product is read from DeviceInfoHolder each time
                    // the SDK asks.
                    return DeviceInfoHolder.of(application).product
                }
            }
        )
    }
}
