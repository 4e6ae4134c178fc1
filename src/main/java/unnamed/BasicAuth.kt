package unnamed

import java.nio.charset.Charset
import okio.ByteString.Companion.encode

/**
 * Basic auth helper.
 */
public object BasicAuth {
    /**
     * Encodes a username and password into a valid basic auth header.
     *
     * @param charset the character set required for encoding.
     * @return the encoded header.
     */
    @JvmStatic
    public fun basicAuthHeader(username: String, password: String, charset: Charset): String {
        // The Basic scheme joins username and password with a single colon before encoding.
        val credentials = "$username:$password"
        return "Basic ${credentials.encode(charset).base64()}"
    }
}
