package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C12ddacdba71c6fc16b25e322ef7369e7 {
    /**
     * Calling either method before its native library is loaded throws UnsatisfiedLinkError.
     */
    external fun F059de78e9bee2eb647c2ebc879331ae6(text: String): String
    external fun F9e26916f403b47d1fa2481b04108ce1f()
}
