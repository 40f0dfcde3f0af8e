/*
 * Writes Kermit log entries to Android's logcat, mapping each of the six severities to the
 * matching Log call, with Assert going to Log.wtf, and passing the throwable only when one is
 * present. Any exception thrown by those calls sends the same entry to a ConsoleLogger built on
 * the shared LogFormatter instead.
 */
package app.logging6

import co.touchlab.kermit.Severity
import android.util.Log

public class AndroidLogger : Logger3() {
    /**
     * formatter and consoleLogger are used only on the fallback path.
     */
    val formatter = LogFormatter
    val consoleLogger = ConsoleLogger(formatter)
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        try {
            if (throwable != null) {
                when (severity) {
                    Severity.Verbose -> Log.v(tag, message, throwable)
                    Severity.Debug -> Log.d(tag, message, throwable)
                    Severity.Info -> Log.i(tag, message, throwable)
                    Severity.Warn -> Log.w(tag, message, throwable)
                    Severity.Error -> Log.e(tag, message, throwable)
                    Severity.Assert -> Log.wtf(tag, message, throwable)
                }
            } else {
                when (severity) {
                    Severity.Verbose -> Log.v(tag, message)
                    Severity.Debug -> Log.d(tag, message)
                    Severity.Info -> Log.i(tag, message)
                    Severity.Warn -> Log.w(tag, message)
                    Severity.Error -> Log.e(tag, message)
                    Severity.Assert -> Log.wtf(tag, message)
                }
            }
        } catch (e: Exception) {
            // Fall back to standard output when android.util.Log is unavailable.
            consoleLogger.log(severity, message, tag, throwable)
        }
    }
}
