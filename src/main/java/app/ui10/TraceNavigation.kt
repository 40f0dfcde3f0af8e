package app.ui10

import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher

/**
 * Ends the untagged trace [name] in every store and tells the stores about it (the end of a
 * provisioning flow or of a connection that a startTrace call began).
 */
fun TraceDispatcher.navigate(name: TimerKey) {
    stopTrace(name, null, true)
}
