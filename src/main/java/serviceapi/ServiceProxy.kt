package serviceapi

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** The client side of a remote service: it writes calls into parcels and sends them over [remote]. */
open class ServiceProxy(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    /** A new parcel for a call, starting with the service's interface token. */
    fun J(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    /** Sends the call [data] as transaction [code] and reads the service's answer for an error. */
    fun L(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
