package unnamed

/*
 * What the web page's location calls (WebJsInterface) read and set, under the names they use.
 */

/** The name a map marker shows for a Wi-Fi: its SSID. */
val WifiKey.primary: String
    get() = getSsid()

/** Location updates for the web page; each one is also kept as the last location. */
private val pageLocation by lazy { LocationTracker(LocationStore(getApplication().application)) }

/** Starts location updates and returns their stream; the flag is passed on by the page and not used. */
fun LastLocation.startLocating(@Suppress("UNUSED_PARAMETER") foreground: Boolean): ConnectStateFlow<Measurement> {
    pageLocation.start()
    return pageLocation.listeners
}

/** The last location kept. */
fun LastLocation.getLocation(): Measurement = lastLocation()

fun LastLocation.stopLocating(@Suppress("UNUSED_PARAMETER") foreground: Boolean) {
    pageLocation.stop()
}
