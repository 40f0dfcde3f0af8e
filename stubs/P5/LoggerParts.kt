// Adapter, not library code: the R8-merged name of Datadog's internal logger holder; `b_2.a` is the
// unbound InternalLogger and p(level, target, message, throwable) hands on to its log call.
package P5

import com.datadog.android.api.InternalLogger

class b_2 private constructor() {
    fun p(level: InternalLogger.Level, target: InternalLogger.Target, message: String, throwable: Throwable?) {
        InternalLogger.UNBOUND.log(level, target, { message }, throwable, false, null)
    }

    companion object {
        @JvmField
        val a: b_2 = b_2()
    }
}
