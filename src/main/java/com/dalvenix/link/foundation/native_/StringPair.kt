package com.dalvenix.link.foundation.native_

/**
 * Two strings that belong together, e.g. the two parts of a server-supplied password.
 */
data class StringPair(val first: String, val second: String)
