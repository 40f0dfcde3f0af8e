// Stand-in for Adyen checkout's logger (payments are not rebuilt here).

package checkoutlog

import android.util.Log

/** The levels of the checkout's log. */
enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

/** Where the checkout's log lines go. */
interface CheckoutLogger {
    fun isLoggable(level: LogLevel): Boolean
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}

/** The checkout's logger: Android's log, from INFO up. */
object LogRegistry {
    var logger: CheckoutLogger = object : CheckoutLogger {
        override fun isLoggable(level: LogLevel): Boolean = level.priority >= Log.INFO
        override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            Log.println(level.priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
