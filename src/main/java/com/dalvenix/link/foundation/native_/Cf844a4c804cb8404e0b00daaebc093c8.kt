package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class Cf844a4c804cb8404e0b00daaebc093c8 {
    external fun F38c150e6c2fbc5cc7fe1a84d9a436405()
    /**
     * May return null, so callers must check the result before using it.
     */
    external fun Fb5a1dfc07b188e189dbdfefe90199747(first: String, second: String, number: Short, flag: Boolean): JsonResponse?
}
