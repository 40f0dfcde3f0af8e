package tracking

import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher

/**
 * The performance traces of appliance commands: starts and stops the trace [key] of one command
 * (told apart by [traceId]) through the app's trace dispatcher.
 */
class FlagStore(private val traces: TraceDispatcher) {
    fun startTrace(key: TimerKey, traceId: String) {
        traces.startTrace(key, traceId)
    }

    /** Stops the trace; a trace of a command that succeeded is reported to the trace listeners. */
    fun stopTrace(key: TimerKey, traceId: String, commandSuccess: Boolean = false) {
        traces.stopTrace(key, traceId, commandSuccess)
    }
}
