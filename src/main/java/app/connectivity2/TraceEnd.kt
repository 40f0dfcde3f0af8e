package app.connectivity2

/**
 * Ends the trace [name] started with [tag] in every store; it is reported (its duration sent) only
 * when [report] is true, as when the app start is measured while online.
 */
fun TraceDispatcher.endTrace(name: TimerKey, tag: Any?, report: Boolean) = stopTrace(name, tag, report)
