/*
 * Serializable holder for one url that must be set before it is read.
 */
package unnamed

import java.io.Serializable

class UrlHolder : Serializable {
    lateinit var url: String

    companion object {
        private const val serialVersionUID = -3751854712048427913L
    }
}
