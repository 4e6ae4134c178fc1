package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C945c3d0bc732fb302e4bbe5fa1c77289 {
    /**
     * Any exception native code leaves pending is thrown from the call itself.
     */
    external fun F094fcf764e946a22a6db54338c176146(): String
    external fun F8d2a8d9b51def20be7595c551cf72fbe(text: String?)
    external fun F94c072b2ef86b0055e93e6686f5015af(text: String?)
}
