package unnamed

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * Hands the requested identifiers to the callback as a map. An unsupported supplier, or one that
 * gives no value, leaves that key out.
 */
class IdCallback(
    private val types: Set<IdType>,
    private val callback: (Map<IdType, String>) -> Unit
) : IIdentifierListener {
    override fun onSupport(supplier: IdSupplier?) {
        val ids = mutableMapOf<IdType, String>()
        if (supplier != null && supplier.isSupported) {
            for (type in types) {
                val value = when (type) {
                    IdType.OAID -> supplier.oaid
                    IdType.VAID -> supplier.vaid
                    IdType.AAID -> supplier.aaid
                }
                if (!value.isNullOrEmpty()) {
                    ids[type] = value
                }
            }
        }
        callback(ids)
    }
}
