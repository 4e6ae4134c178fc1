/*
 * Sends app report records to the TalkingData SDK and sets that SDK up at start. onStart
 * initializes the SDK, schedules the OAID check, subscribes ProfileSyncer to user events and sets
 * global environment and version values. Each dispatch first refreshes the global user, device and
 * location values. It then groups records into exceptions and big-data events, reports the
 * throwables as errors, and sends each non-LogEvent big-data payload as a map event. Per-record
 * globals are removed once the batch ends.
 */
package unnamed

import com.tendcloud.tenddata.TalkingDataSDK
import com.dalvenix.link.foundation.core.LogEvent
import kotlin.reflect.full.isSubclassOf
import kotlin.time.Duration.Companion.seconds

internal class TalkingDataTracker : EventReporter() {
    override fun dispatch(vararg data: ReportRecord) {
        // Globals are refreshed on every batch so each event carries the current user id, device
        // ids and location.
        setGlobalParams()

        val exceptions = ArrayList<ReportRecord>()
        val bigData = ArrayList<ReportRecord>()
        val context = applicationContextOf(getHolder())

        // Records are split before sending so all errors go out ahead of any event. An EXCEPTION
        // record without a Throwable payload is skipped, and so is a record of any other category.
        for (d in data) {
            val i = d.eventId
            if (i == EventCategory.EXCEPTION.value) {
                val tmp = d.payload
                if (tmp is Throwable) {
                    exceptions.add(d)
                }
            } else if (i == EventCategory.BIGDATA.value){
                bigData.add(d)
            }
        }

        for (e in exceptions) {
            // The cast holds because only Throwable payloads were added to exceptions.
            TalkingDataSDK.onError(context, e.payload as kotlin.Throwable)
        }

        for (e in bigData) {
            // Set as globals so the onEvent call below carries this record's id and formatted
            // time.
            TalkingDataSDK.setGlobalKV("eventType", e.eventId)
            TalkingDataSDK.setGlobalKV("eventTime", TimeFormatter.format(e.context.time))

            // LogEvent payloads still set eventType and eventTime but send no event.
            if (e.payload !is LogEvent) {
                val payload = e.payload
                // The payload is round-tripped through JSON to get a generic map of its fields. A
                // null JSON string gives a null event, and so does a parse exception, which also
                // goes to the errorHandler when one is set.
                val payloadJson = DefaultHolder.instance.toJson(payload)
                val event = (if (payloadJson != null) {
                    try {
                        // If any registered type is Map or a Map subclass, parsing uses the
                        // captured Map<Any?, Any?> type; otherwise it uses the plain MutableMap
                        // class.
                        if (TypeRegistry.getTypes().firstOrNull { Map::class == it || it.isSubclassOf(Map::class) } != null) {
                            JsonCodec.getInstance().fromJsonType(payloadJson, MapTypeToken().type)
                        } else {
                            JsonCodec.getInstance().fromJsonClass(payloadJson, kotlin.collections.MutableMap::class.java)
                        }
                    } catch (e: Exception) {
                        DefaultHolder.instance.errorHandler?.invoke(e)
                        null
                    }
                } else {
                    null
                }) as Map<Any?, Any?>?

                val eventId = event?.get("eventId")
                // Only a String eventId becomes the event name; a number or a missing value leaves
                // it null.
                val eventName = if (eventId is String) {
                    eventId
                } else {
                    null
                }

                // For example, a payload {"eventId":"start","name":"Home"} opens page Home before
                // the event is sent; a missing name becomes "[lost]".
                if (eventName == "start") {
                    val name = event?.get("name")?.toString() ?: "[lost]"
                    TalkingDataSDK.onPageBegin(context, name)
                }else if (eventName == "stop") {
                    val name = event?.get("name")?.toString() ?: "[lost]"
                    TalkingDataSDK.onPageEnd(context, name)
                }

                if (event != null) {
                    // onEvent receives a String-keyed map, so each parsed key is turned into text
                    // with toString.
                    val params = event.mapKeys { it.key.toString() }

                    TalkingDataSDK.onEvent(context, eventName,params)
                }
            }
        }

        // Removed after the loop so the last record's type and time do not stay set once the batch
        // ends.
        TalkingDataSDK.removeGlobalKV("eventType")
        TalkingDataSDK.removeGlobalKV("eventTime")
    }

    /**
     * The oaid, serial and coordinates are skipped when null rather than set as null.
     */
    fun setGlobalParams() {
        TalkingDataSDK.setGlobalKV("esId", getUserManager(getApplication()).esId)

        val deviceId = DeviceInfoHolder.get(getApplication()).getDeviceId()
        TalkingDataSDK.setGlobalKV("deviceId.local", deviceId.local)
        TalkingDataSDK.setGlobalKV("deviceId.aid", deviceId.aid)

        deviceId.oaid?.let {
            TalkingDataSDK.setGlobalKV("deviceId.oaid", it)
        }

        deviceId.serial?.let {
            TalkingDataSDK.setGlobalKV("deviceId.serial", it)
        }

        val hb = LocationHolder.get(getApplication()).lastLocation

        hb.location?.coordinate?.also {
            TalkingDataSDK.setGlobalKV("location.lng", it.longitude)
            TalkingDataSDK.setGlobalKV("location.lat", it.latitude)
        }

        // The scale is sent every time, even when no coordinate was available.
        TalkingDataSDK.setGlobalKV("location.ele", hb.scale)
    }

    override fun onCreate() = Unit

    override fun onStart() {
        TalkingDataSDK.setConfigurationDisable(9)
        // Initializes the SDK with the configured channel before any global value or subscription
        // is set up.
        TalkingDataSDK.init(applicationContextOf(getHolder()), "YOUR_TALKINGDATA_APP_ID", ConfigHolder.get(getApplication()).getChannel(), "")
        // OaidChecker runs three seconds after init.
        runDelayed(3.seconds, OaidChecker)

        TalkingDataSDK.setReportUncaughtExceptions(true)
        // From here on ProfileSyncer reports the user on each user event.
        getUserManager(getApplication()).userEvents.subscribe(ProfileSyncer)

        // SDK info is added as a global only outside production; PRD does nothing.
        when (ConfigHolder.get(getApplication()).environment) {
            Environment.PRD -> getUnit()
            else -> TalkingDataSDK.setGlobalKV("sdkInfo", DefaultHolder.instance.encode(getHolder().sdkInfo))
        }

        // The when has no else branch, so these four cases cover every Environment value, each as
        // a lowercase tag.
        val e = when (ConfigHolder.get(getApplication()).environment) {
            Environment.PRD -> "prd"
            Environment.UAT -> "uat"
            Environment.QAS -> "qas"
            Environment.DEV -> "dev"
        }

        TalkingDataSDK.setGlobalKV("environment", e)
        TalkingDataSDK.setGlobalKV("vest", ConfigHolder.get(getApplication()).vest)
        TalkingDataSDK.setGlobalKV("version.name", ConfigHolder.get(getApplication()).getVersionName())
        TalkingDataSDK.setGlobalKV("version.code", ConfigHolder.get(getApplication()).getVersionCode())
    }
}
