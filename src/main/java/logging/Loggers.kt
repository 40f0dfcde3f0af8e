// Stands in for the SDK's unbound internal logger of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package logging

import android.util.Log

/** Logs SDK-internal messages to Android's log. */
class SdkLogger(private val tag: String) {
    fun log(level: LogLevel, target: LogTarget, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            else -> Log.ERROR
        }
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}

/** The SDK's loggers. */
object Loggers {
    val unbound = SdkLogger("Datadog")
}
