// Adapter, not library code: the R8-merged name of a Google Play services status callback binder
// handed to the service; it completes [callback] when the service answers.
package gw

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class b_2(@JvmField val callback: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()
