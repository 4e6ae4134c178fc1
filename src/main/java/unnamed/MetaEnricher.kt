package unnamed

import io.sentry.SentryEvent

/**
 * Adds each field of an event payload to a Sentry event as an extra, keyed by the field name.
 */
object MetaEnricher {
    fun attach(event: SentryEvent, data: Map<Any, Any>?) {
        data?.forEach { (key, value) ->
            event.setExtra(key.toString(), value)
        }
    }
}
