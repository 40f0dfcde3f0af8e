// Adapter, not library code: the R8-merged names of a Google Play services client and its service
// proxy: o0_2.r() gives the bound service (q0_2), whose c is its interface descriptor and a(data,
// code) sends a one-way transaction to the remote binder (then recycles the parcel); j.a is the
// shared marker the generated proxies read.
package nw

import android.os.IBinder
import android.os.Parcel

interface o0_2 {
    fun r(): Any
}

class q0_2(private val remote: IBinder, @JvmField val c: String) {
    fun a(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

object j {
    @JvmField
    val a: Any = Any()
}
