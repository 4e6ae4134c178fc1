package unnamed

import java.net.URI

/**
 * The servers the telemetry code reports to. The code's own address stays the default; a setting (a JVM system
 * property) holding a base URL such as "http://127.0.0.1:8080" replaces its scheme, host and port and keeps the
 * rest (a Sentry DSN's key and project, a path), so a run can point the reports at this machine:
 * - telemetry.sentry.host: the crash server of the Sentry DSNs
 * - telemetry.zm.host: the Zenmen data collector
 * - telemetry.log.host: the log upload server
 */
object TelemetryEndpoints {
    fun sentry(dsn: String): String = atBase("telemetry.sentry.host", dsn)

    fun zm(url: String): String = atBase("telemetry.zm.host", url)

    fun log(url: String): String = atBase("telemetry.log.host", url)
}

/**
 * [url] with its scheme, host and port replaced by the base URL that the setting [key] holds, keeping the rest;
 * [url] as it is when the setting is not given. The telemetry servers and the tools' static pages use it.
 */
fun atBase(key: String, url: String): String {
    val base = System.getProperty(key)?.takeIf { it.isNotBlank() }?.let { URI(it) } ?: return url
    val u = URI(url)
    return URI(base.scheme, u.userInfo, base.host, base.port, u.path, u.query, null).toString()
}
