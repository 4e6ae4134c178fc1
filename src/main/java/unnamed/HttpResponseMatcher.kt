/*
 * Checks an HTTP response against a UrlConnectTest: the status must equal successCode, and when
 * successContent is set, the UTF-8 body must contain it case-sensitively.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL

fun matchesResponse(test : UrlConnectTest, conn : HttpURLConnection): Boolean {
    if (conn.responseCode != test.successCode) {
        return false
    }
    val successContent = test.successContent
    if (successContent != null) {
        return String(conn.inputStream.readBytes(), Charsets.UTF_8)
            .contains(successContent, false)
    }

    return true
}

fun UrlConnectTest.target() : URL {
    return this.url.url
}
