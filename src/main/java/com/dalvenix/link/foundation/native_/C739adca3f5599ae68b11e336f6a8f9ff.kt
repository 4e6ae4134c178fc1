package com.dalvenix.link.foundation.native_

import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class C739adca3f5599ae68b11e336f6a8f9ff {
    external fun F09eb1b265724a1b1f1a754222635f0e5(key: String, value: String, extra: String, flag: Boolean, option: Boolean)
    external fun F2812dd6a0229e76554602354bcca0f5b(key: String, value: String, extra: String): CodePayload<String>
    external fun F813280439c38c744555e2747f1a040bb(key: String, value: String, extra: String, detail: String): Boolean
    external fun F8249c6d20c598c0e1a8dc4d5af72f29a(key: String, value: String, extra: String, detail: String, flag: Boolean): Boolean
}
