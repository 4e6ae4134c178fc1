/*
 * Small general helpers: nullable-receiver extensions, a cast that yields null on mismatch, a
 * conditional runner, URL parsing and a lazily created ReportInfo.
 */
package unnamed

import java.net.URL

val unit: Unit = init()

val lazyInstance: Lazy<ReportInfo> = lazy(UtilsLazyInit)

fun init() {}

fun <T, R> T?.letNotNull(proc: T.() -> R): R? = this?.proc()

/**
 * Null counts as true; only false gives false.
 */
fun Boolean?.isNullOrTrue(): Boolean = this != false

@Suppress("UNCHECKED_CAST")
fun <TO : Any?> Any?.castOrNull(): TO? = this as? TO

inline fun runIf(condition: Boolean, block: () -> Unit) =
    condition.also { if (condition) block() }

fun toUrlOrNull(urlString: String?): URL? = SafeRunner.runOrDefault(null) {
    // A null or blank string yields null without attempting to build a URL.
    if (urlString.isNullOrBlank()) {
        null
    } else {
        URL(urlString)
    }
}

val instance: ReportInfo
    get() = lazyInstance.value
