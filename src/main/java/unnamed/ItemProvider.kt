/*
 * Indexed source of count connect-state flows; get may return null.
 */
package unnamed

interface ItemProvider {
    val count: Int
    fun get(idx: Int): ConnectStateFlow<ModuleDescriptor>?
}
