/*
 * Wraps one native bridge object, created along with the wrapper, and forwards each call to a
 * single method on it. Arguments pass through unchanged, except in the Int channel overload.
 */
package unnamed

import android.app.Application

import com.dalvenix.link.foundation.native_.Cae94be3cd532ce4a025884819eb08c98

// 原生层接口的封装
class WifiBridgeWrapper {
    private val bridge = Cae94be3cd532ce4a025884819eb08c98()

    fun isEnabled(): Boolean {
        return bridge.Fc11f10387e6feab71b1b0671c29f24c1()
    }

    fun stop() {
        bridge.F38c150e6c2fbc5cc7fe1a84d9a436405()
    }

    fun start(application: Application) {
        bridge.Ff7b22688fe9a1d9ac655fd23cc06649f(application)
    }

    /**
     * The Int overload converts with toShort, which keeps the low 16 bits, so 65537 arrives here
     * as 1.
     */
    fun setChannel(channel: Short) {
        bridge.F92b13ef6f913a43e3d8449bdac299584(channel)
    }

    /** The channel given as an Int (e.g. a log level value). */
    fun setChannel(channel: Int) = setChannel(channel.toShort())

}
