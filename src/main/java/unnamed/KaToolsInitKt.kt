package unnamed

fun initKaTools() {
    // When the class or method is absent, runCatching swallows the failure. invoke(null) calls it
    // as a static method.
    runCatching { Class.forName("com.dalvenix.katool.sdk.KaTools").getMethod("InitManager").invoke(null) }
}

/**
 * The consent is revoked: the keep-alive SDK cancels its job and stops its services. Without the
 * SDK nothing happens, as with initKaTools.
 */
fun stopKaTools() {
    runCatching { Class.forName("com.dalvenix.katool.sdk.KaTools").getMethod("stop").invoke(null) }
}
