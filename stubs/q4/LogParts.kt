// Adapter, not library code: the R8-merged names of Adyen Checkout's logging: a_2 = the log level
// (a() = its android.util.Log priority; NONE logs nothing), c_2 = the logger contract, b_2.b = the
// logger in use (G = should log, E = log), which writes to android.util.Log.
package q4

import android.util.Log

enum class a_2(private val priority: Int) {
    DEBUG(Log.DEBUG),
    NONE(Int.MAX_VALUE);

    fun a(): Int = priority
}

interface c_2

class b_2 private constructor() {
    fun G(level: a_2): Boolean = level != a_2.NONE

    fun E(level: a_2, tag: String, message: String, throwable: Throwable?) {
        if (!G(level)) return
        val text = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
        Log.println(level.a(), tag, text)
    }

    companion object {
        @JvmField
        val b: b_2 = b_2()
    }
}
