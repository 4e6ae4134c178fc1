package unnamed

/**
 * The servers the telemetry code reports to. Each comes from a setting (a JVM system property)
 * and defaults to this machine, so no report leaves it unless a setting says so.
 *
 * - telemetry.sentry.scheme.ENV / telemetry.sentry.host.ENV: the crash server for environment ENV
 *   (dev, qas, uat, prd, test-dev, test); fall back to telemetry.sentry.scheme / .host, then to
 *   http and localhost:9000.
 * - telemetry.zm.url.test / telemetry.zm.url.prod: the Zenmen report URL; default
 *   http://localhost:8080/dc/fcompb.pgs.
 * - telemetry.log.url.ENV (qas for DEV and QAS, uat, prd): the log upload base URL; default
 *   http://localhost:8080/.
 */
object TelemetryEndpoints {
    private fun setting(key: String, fallbackKey: String?, default: String): String =
        System.getProperty(key) ?: fallbackKey?.let { System.getProperty(it) } ?: default

    /** A Sentry DSN: scheme://key@host/project. */
    fun sentryDsn(key: String, env: String, project: Int): String {
        val scheme = setting("telemetry.sentry.scheme.$env", "telemetry.sentry.scheme", "http")
        val host = setting("telemetry.sentry.host.$env", "telemetry.sentry.host", "localhost:9000")
        return "$scheme://$key@$host/$project"
    }

    fun zmReportUrl(test: Boolean): String =
        setting(if (test) "telemetry.zm.url.test" else "telemetry.zm.url.prod", null,
            "http://localhost:8080/dc/fcompb.pgs")

    fun logBaseUrl(env: String): String =
        setting("telemetry.log.url.$env", "telemetry.log.url", "http://localhost:8080/")
}
