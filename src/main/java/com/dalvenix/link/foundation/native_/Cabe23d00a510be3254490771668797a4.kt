package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class Cabe23d00a510be3254490771668797a4 {
    /**
     * Int maps to a 32-bit jint. Wider values must be narrowed before the call.
     */
    external fun F4050959906f187a10209c93bb6f189bc(value: Int)
    external fun F460f9bce638c2c3a26b4e458c0957e8f(value: Int)
    external fun Fd2407604a4106f7b09598ace685d35e5(value: Int)
}
