package unnamed

import java.io.IOException
import java.net.HttpURLConnection

/** The API client of the app behind this manager. */
fun ManagerLifecycle?.apiService(): ApiFactory.ApiClient = ApiFactory.getApiService(this)

/**
 * Asks the connectivity probes in turn, without following redirects. A probe that answers as it
 * should means the internet is reached (false); probes that answer otherwise, as a portal's
 * redirect or login page does, mean a portal (true); null when no probe answers.
 */
fun probePortal(): Boolean? {
    var answered = false
    for (probe in ConnectivityProbes.getProbes()) {
        try {
            val conn = probe.target().openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            conn.useCaches = false
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            try {
                if (matchesResponse(probe, conn)) return false
                answered = true
            } finally {
                conn.disconnect()
            }
        } catch (e: IOException) {
            Logger.warn("network", "探测失败: $probe $e")
        }
    }
    return if (answered) true else null
}

/**
 * Runs the portal check on the client's worker: the flow gets true (a portal asks for a login) or
 * false (online) once on the main thread, then completes; it fails when no probe answers.
 */
fun ApiFactory.ApiClient.createStateFlow(): ConnectStateFlow<Boolean> {
    val flow = ConnectStateFlow<Boolean>()
    run {
        val portal = probePortal()
        MainThread.post {
            if (portal == null) {
                flow.fail()
            } else {
                flow.emit(portal)
                flow.complete()
            }
        }
    }
    return flow
}
