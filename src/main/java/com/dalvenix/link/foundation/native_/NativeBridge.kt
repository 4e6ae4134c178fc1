package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class NativeBridge {
    /**
     * Calling either method before its native library is loaded throws UnsatisfiedLinkError.
     */
    external fun Fd2407604a4106f7b09598ace685d35e5(level: Int)
    external fun F4050959906f187a10209c93bb6f189bc(level: Int)
}
