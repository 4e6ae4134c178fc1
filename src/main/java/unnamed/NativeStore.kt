/*
 * Forwards token reads and writes, and alias writes, to one helper instance created with each
 * store. Null arguments pass through as given.
 */
package unnamed

import com.dalvenix.link.foundation.native_.C945c3d0bc732fb302e4bbe5fa1c77289

class NativeStore {
    private val nativeImpl = C945c3d0bc732fb302e4bbe5fa1c77289()

    fun getToken(): String = nativeImpl.F094fcf764e946a22a6db54338c176146()
    fun setToken(token: String?) = nativeImpl.F94c072b2ef86b0055e93e6686f5015af(token)
    fun setAlias(alias: String?) = nativeImpl.F8d2a8d9b51def20be7595c551cf72fbe(alias)

}
