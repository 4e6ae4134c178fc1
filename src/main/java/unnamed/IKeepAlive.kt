package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Binder interface of the keep-alive services, in the shape the AIDL tool generates: a caller
 * asks the bound service for its name.
 */
interface IKeepAlive : IInterface {
    fun getServiceName(): String

    abstract class Stub : Binder(), IKeepAlive {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            return when (code) {
                INTERFACE_TRANSACTION -> {
                    reply?.writeString(DESCRIPTOR)
                    true
                }
                TRANSACTION_GET_SERVICE_NAME -> {
                    data.enforceInterface(DESCRIPTOR)
                    val result = getServiceName()
                    reply?.writeNoException()
                    reply?.writeString(result)
                    true
                }
                else -> super.onTransact(code, data, reply, flags)
            }
        }

        private class Proxy(private val remote: IBinder) : IKeepAlive {
            override fun asBinder(): IBinder = remote

            override fun getServiceName(): String {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    remote.transact(TRANSACTION_GET_SERVICE_NAME, data, reply, 0)
                    reply.readException()
                    return reply.readString() ?: ""
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            const val DESCRIPTOR = "unnamed.IKeepAlive"
            private const val TRANSACTION_GET_SERVICE_NAME = IBinder.FIRST_CALL_TRANSACTION

            fun asInterface(obj: IBinder?): IKeepAlive? {
                if (obj == null) return null
                val local = obj.queryLocalInterface(DESCRIPTOR)
                return local as? IKeepAlive ?: Proxy(obj)
            }
        }
    }
}
