package unnamed

/** The SDK's global holder. */
fun getHolder() = FoundationHolder.get()
