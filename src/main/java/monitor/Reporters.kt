package monitor

import android.util.Log
import org.koin.core.context.GlobalContext

/**
 * Where the app's watchdogs report an error (app.anr.AnrWatchdog): [monitor] hands each report to
 * the [EventRecorder] that Koin holds, and logs it where none is defined.
 */
object Reporters {
    @JvmStatic
    var monitor: ErrorMonitor = ErrorMonitor()

    /** Hands reports on to the app's [EventRecorder]. */
    class ErrorMonitor {
        fun report(message: String?, source: EventSource, throwable: Throwable?, attributes: Map<String, Any?>?) {
            val recorder = GlobalContext.getOrNull()?.getOrNull<EventRecorder>()
            if (recorder != null) {
                recorder.addError(message, source, throwable, attributes)
            } else {
                Log.e("Reporters", message, throwable)
            }
        }
    }
}
