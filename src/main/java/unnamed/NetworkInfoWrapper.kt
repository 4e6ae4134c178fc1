/*
 * Exposes a NetworkInfo's extra info after passing it through unquoteSsid.
 */
package unnamed

import android.net.NetworkInfo

class NetworkInfoWrapper(private val info: NetworkInfo) {

    val extraInfo: String? = info.extraInfo.unquoteSsid()
}
