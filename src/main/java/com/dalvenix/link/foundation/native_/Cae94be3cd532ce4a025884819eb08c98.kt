package com.dalvenix.link.foundation.native_

import android.app.Application
import androidx.annotation.Keep

// Class and method names are bound to the native library and must not change.
@Keep
class Cae94be3cd532ce4a025884819eb08c98 {
    external fun F38c150e6c2fbc5cc7fe1a84d9a436405()
    /**
     * Short holds -32768..32767. Converting a larger Int silently drops the high bits.
     */
    external fun F92b13ef6f913a43e3d8449bdac299584(value: Short)
    external fun Fc11f10387e6feab71b1b0671c29f24c1(): Boolean
    external fun Ff7b22688fe9a1d9ac655fd23cc06649f(app: Application)
}
