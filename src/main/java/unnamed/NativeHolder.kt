/*
 * Holds one native bridge instance, created with the holder.
 */
package unnamed

import com.dalvenix.link.foundation.native_.C12ddacdba71c6fc16b25e322ef7369e7

class NativeHolder {
    val nativeBridge = C12ddacdba71c6fc16b25e322ef7369e7()
}
