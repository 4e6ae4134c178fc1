/*
 * Forwards brightness and volume levels to NativeBridge native calls, passing each level through
 * unchanged with no range checking.
 */
package unnamed

import com.dalvenix.link.foundation.native_.NativeBridge

class DeviceController {
    private val bridge = NativeBridge()

    fun setBrightness(level: Int) {
        bridge.Fd2407604a4106f7b09598ace685d35e5(level)
    }

    fun setVolume(level: Int) {
        bridge.F4050959906f187a10209c93bb6f189bc(level)
    }
}
