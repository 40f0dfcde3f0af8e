// Adapter, not library code: the R8-merged names of a second Google Play services client and its
// service proxy: k_2.r() gives the bound service (l_2: b() = a parcel with its interface token
// written, c(data, code) = one-way transaction), a_2 the status callback binder handed to the
// service, h_2 the parcel helpers (c = write a parcelable with its presence flag).
package jw

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

interface k_2 {
    fun r(): Any
}

class l_2(private val remote: IBinder, private val descriptor: String) {
    fun b(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun c(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The callback binder handed to the service; it completes [callback] when the service answers. */
class a_2(@JvmField val callback: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()

object h_2 {
    @JvmField
    val a: Any = Any()

    fun c(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }
}
