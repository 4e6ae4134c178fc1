/*
 * Looks up hidden WifiManager and WifiConfiguration members by reflection. Each lookup runs lazily
 * on first access, is then cached for the process, and is wrapped in runOrDefault with null as the
 * fallback. Public accessors expose the listener class, the creatorUid field, and the
 * connect-by-id and forget methods, so callers must handle a null result. Two helpers normalise
 * BSSID and SSID strings.
 */
@file:JvmName("WifiReflection")

package unnamed

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import unnamed.SafeRunner.runOrDefault

/**
 * Locale.ROOT keeps the result the same in every locale, so "aa:bb" becomes "AA:BB".
 */
fun normalizeBssid(legacyBssid: String?): String? = legacyBssid?.uppercase(Locale.ROOT)
/**
 * Strips one pair of surrounding quotes only when both are present, so "\"Home\"" gives Home and
 * null gives an empty string.
 */
fun unquoteSsid(legacySsid: String?): String = legacySsid?.removeSurrounding("\"", "\"").orEmpty()

private val actionListenerClassHolder = lazy {
    runOrDefault(null) { Class.forName("android.net.wifi.WifiManager\$ActionListener") }
}

private val creatorUidFieldHolder = lazy {
    runOrDefault(null) {
        // getField finds public fields only, and the accessible flag is set before the field is
        // returned.
        WifiConfiguration::class.java.getField("creatorUid").apply { isAccessible = true }
    }
}

private val connectWithIdMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod(
            "connect",
            Int::class.javaPrimitiveType,
            WifiManager.ActionListener::class.java,
        )
    }
}

private val connectMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod(
            "connect",
            WifiConfiguration::class.java,
            WifiManager.ActionListener::class.java,
        )
    }
}

/**
 * This lookup uses actionListenerClass for its parameter type, so the first access also triggers
 * that lookup.
 */
private val forgetMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod(
            "forget",
            Int::class.javaPrimitiveType,
            actionListenerClass(),
        )
    }
}

private val setAutoJoinMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod(
            "setEnableAutoJoinWhenAssociated",
            Boolean::class.javaPrimitiveType,
        )
    }
}

private val getAutoJoinMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod("getEnableAutoJoinWhenAssociated")
    }
}

private val setWifiApEnabledMethodHolder = lazy {
    runOrDefault(null) {
        WifiManager::class.java.getMethod(
            "setWifiApEnabled",
            WifiConfiguration::class.java,
            Boolean::class.javaPrimitiveType,
        )
    }
}

fun actionListenerClass(): Class<*>? {
    return actionListenerClassHolder.value
}

fun creatorUidField(): Field? {
    return creatorUidFieldHolder.value
}

fun connectWithIdMethod(): Method? {
    return connectWithIdMethodHolder.value
}

fun forgetMethod(): Method? {
    return forgetMethodHolder.value
}
