package unnamed

fun initKaTools() {
    // When the class or method is absent, runCatching swallows the failure. invoke(null) calls it
    // as a static method.
    runCatching { Class.forName("com.dalvenix.katool.sdk.KaTools").getMethod("InitManager").invoke(null) }
}
