/*
 * Sends app log entries and exceptions to Sentry. onCreate initializes the Android SDK through
 * configureSentry, which stores the options, picks the DSN and environment from the host
 * configuration, and registers processEvent to tag each outgoing event. dispatch splits entries
 * into exceptions, which are always captured, and other logs, which become events only outside
 * PRD. onStart waits for the network provider's ready event and, when a connection is available,
 * sends envelopes cached on disk. That step reads the stored options, so onCreate must have run
 * first.
 */
package unnamed

import com.dalvenix.link.foundation.core.LogEvent
import com.dalvenix.link.foundation.kernel.LOG_LEVEL
import io.sentry.Breadcrumb
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SendFireAndForgetEnvelopeSender
import io.sentry.Hint as EventHint
import io.sentry.Sentry as ExceptionReporter
import io.sentry.SentryEvent as EventEntry
import io.sentry.SentryLevel as LogLevel
import io.sentry.android.core.SentryAndroid as MonitorStarter
import io.sentry.protocol.Message as ErrorMessage
import io.sentry.android.core.SentryAndroidOptions

internal class SentryLogger: MonitorDispatcher() {
    override fun onCreate() {
        MonitorStarter.init(application.appContext()) {
            configureSentry(this, it)
        }
    }

    /**
     * When a ready event arrives, cached envelopes are flushed only if the provider reports a
     * connection at that moment.
     */
    override fun onStart() {
        NetworkInfoProvider.of(application).readyEvent().observe { _: ReportInfo, _: Emitter<ReportInfo> ->
            if (NetworkInfoProvider.of(application).isConnected()) {
                flushCachedEnvelopes()
            }
        }
    }

    /**
     * An entry counts as an exception only when its type is the exception value and its payload is
     * a Throwable. An exception-typed entry with any other payload is treated as a log, so in PRD
     * it is dropped.
     */
    override fun dispatch(vararg data: LogEntry) {
        val errors: MutableList<LogEntry> = mutableListOf()
        val logs: MutableList<LogEntry> = mutableListOf()
        data.forEach { item ->
            if (item.type == EventType.EXCEPTION.value && item.payload is Throwable) {
                errors.add(item)
            } else {
                if (ConfigHolder.of(application).environment == Environment.PRD) {
                    return@forEach
                }
                logs.add(item)
            }
        }

        // upload errors
        for (it in errors) {
            // Exceptions are captured directly with their Throwable and skip the log-to-event
            // conversion below.
            ExceptionReporter.captureException((it.payload as Throwable), EventHint())
        }

        // upload logs
        for (it in logs) {
            val entry = EventEntry()
            entry.setTag("eventType", it.type)
            entry.setTag("eventTime", TimeUtils.toMillis(it.time).toString())
            // Payloads that are not LogEvent default to INFO. NOTI maps to INFO and DISABLED maps
            // to DEBUG.
            val level = if (it.payload is LogEvent) {
                when ((it.payload as LogEvent).level) {
                    LOG_LEVEL.DEBUG -> {
                        LogLevel.DEBUG
                    }
                    LOG_LEVEL.INFO -> {
                        LogLevel.INFO
                    }
                    LOG_LEVEL.NOTI -> {
                        LogLevel.INFO
                    }
                    LOG_LEVEL.WARN -> {
                        LogLevel.WARNING
                    }
                    LOG_LEVEL.ERROR -> {
                        LogLevel.ERROR
                    }
                    LOG_LEVEL.FATAL -> {
                        LogLevel.FATAL
                    }
                    LOG_LEVEL.DISABLED -> {
                        LogLevel.DEBUG
                    }
                }
            } else {
                LogLevel.INFO
            }
            entry.setLevel(level)
            // The payload is serialized and then read back as a map so its fields can be
            // inspected. If the map has eventId, the header is "eventId: <id>"; if it has no
            // eventId or fails to parse, the header is "eventType: <type>". A newline and the full
            // JSON follow the header.
            val raw = LogJson.parser.toJson(it.payload)
            val data = LogJson.parser.fromJsonOrNull<Map<Any, Any>>(raw)
            val message = ErrorMessage()
            message.setMessage((if (data != null && data.containsKey("eventId")) { "eventId: ${data["eventId"]}" } else { "eventType: ${it.type}" }) +
                    "\n" +
                    raw)
            entry.setMessage(message)
            MetaEnricher.attach(entry, data)
            ExceptionReporter.captureEvent(entry, EventHint())
        }
    }

    /**
     * Set by configureSentry during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _options: SentryAndroidOptions

    /**
     * Registers the SDK's cached-envelope integration on the current hub so that stored envelopes
     * are sent; the cache directory is supplied lazily through getCacheDirectory.
     */
    private fun flushCachedEnvelopes() {
        SendCachedEnvelopeFireAndForgetIntegration(SendFireAndForgetEnvelopeSender {
            getCacheDirectory(this)
        }).register(ExceptionReporter.getCurrentHub(), _options)
    }

    companion object {
        /** The manager host; the top-level application is nullable. */
        private val application: ManagerLifecycle
            get() = getApplication()

        /**
         * Channels starting with "test" use a separate DSN set that only distinguishes DEV from
         * every other environment. All other channels get one DSN per environment.
         */
        private fun configureSentry(self: SentryLogger, options: SentryAndroidOptions) {
            self._options = options
            options.run {
                dsn = if (ConfigHolder.of(application).channel.startsWith("test")) {
                    when (ConfigHolder.of(application).environment) {
                        Environment.DEV -> {
                            TelemetryEndpoints.sentry("http://YOUR_TEST_DSN_KEY@192.168.2.23:9000/3")
                        }
                        else -> {
                            TelemetryEndpoints.sentry("http://YOUR_TEST_DSN_KEY@203.0.113.10:9000/3")
                        }
                    }
                } else {
                    when (ConfigHolder.of(application).environment) {
                        Environment.DEV -> {
                            TelemetryEndpoints.sentry("http://YOUR_DSN_KEY@192.168.2.23:9000/2")
                        }
                        Environment.UAT -> {
                            TelemetryEndpoints.sentry("https://YOUR_UAT_DSN_KEY@log-uat.example/2")
                        }
                        Environment.QAS -> {
                            TelemetryEndpoints.sentry("http://YOUR_DSN_KEY@203.0.113.10:9000/2")
                        }
                        Environment.PRD -> {
                            TelemetryEndpoints.sentry("https://YOUR_PRD_DSN_KEY@log.example/3")
                        }
                    }
                }
                cacheDirPath = ConfigHolder.of(application).filesDirectory().resolve("sentry").toString()
                // 10 * 1024 allows up to 10240 cached items on disk before older ones are dropped.
                maxCacheItems = 10 * 1024
                isDebug = when (ConfigHolder.of(application).environment) {
                    Environment.DEV -> true
                    Environment.QAS -> true
                    Environment.UAT -> false
                    Environment.PRD -> false
                }
                setBeforeSend { event: EventEntry, _: EventHint ->
                    processEvent(event)
                }
                setBeforeBreadcrumb { breadcrumb: Breadcrumb, _: EventHint ->
                    processBreadcrumb(breadcrumb)
                }
                environment = when (ConfigHolder.of(application).environment) {
                    Environment.DEV -> "dev"
                    Environment.UAT -> "uat"
                    Environment.QAS -> "qas"
                    Environment.PRD -> "prd"
                }
                dist = ConfigHolder.of(application).versionName
                release = ConfigHolder.of(application).versionCode.toString()

                // Automatic collection is switched off: client reports, breadcrumbs, sessions,
                // activity tracing, default PII, attached stack traces and the uncaught-exception
                // handler.
                isSendClientReports = false
                enableAllAutoBreadcrumbs(false)
                isEnableAutoSessionTracking = false
                isEnableAutoActivityLifecycleTracing = false
                isEnableActivityLifecycleTracingAutoFinish = false
                isSendDefaultPii = false
                isAttachStacktrace = false
                isEnableUncaughtExceptionHandler = false
            }
        }

        /**
         * Runs on each event before it is sent. Crashed or errored events are retagged with the
         * exception event type, then channel, user and device tags are added. Outside PRD, every
         * SDK statistics property is added as sdk.<key> with a JSON value, and a null value
         * becomes an empty string. In PRD, ReleaseGuard.check is called instead.
         */
        private fun processEvent(event: EventEntry): EventEntry {
            if (event.isCrashed() || event.isErrored()) {
                event.setTag("eventType", EventType.EXCEPTION.value)
            }
            event.setTag("channel", ConfigHolder.of(application).channel)
            event.setTag("vest", ConfigHolder.of(application).vest)
            event.setTag("userId", UserManager.of(application).getUid())
            event.setTag("anonymouseUser", if (UserManager.of(application).isAnonymous) "1" else "0")
            event.setTag("esId", UserManager.of(application).esId.toString())
            if (ConfigHolder.of(application).environment != Environment.PRD) {
                SdkStatisticsProvider.current().properties().forEach {
                    event.setTag("sdk.${it.key}", LogJson.parser.toJson(it.value) ?: "")
                }
            } else {
                ReleaseGuard.check()
            }
            val deviceId = DeviceIdHolder.of(application).deviceId
            event.setTag("deviceId.local", deviceId.local)
            event.setTag("deviceId.aid", deviceId.aid)
            // The optional device ids are tagged only when they are present.
            deviceId.oaid?.let {
                event.setTag("deviceId.oaid", it)
            }
            deviceId.serial?.let {
                event.setTag("deviceId.serial", it)
            }
            val locationInfo = LocationHolder.of(application).current()
            // Coordinates are tagged only when a point exists, while location.ele is set from
            // scale either way.
            locationInfo.location?.point?.let { poi ->
                event.setTag("location.lng", poi.longitude.toString())
                event.setTag("location.lat", poi.latitude.toString())
            }

            event.setTag("location.ele", locationInfo.scale.toString())
            event.setPlatform("android")


            return event
        }

        /**
         * Returns the breadcrumb unchanged, so this hook filters nothing.
         */
        private fun processBreadcrumb(breadcrumb: Breadcrumb): Breadcrumb {
            return breadcrumb
        }

        private fun getCacheDirectory(self: SentryLogger): String? {
            return self._options.cacheDirPath
        }
    }
}
