package app.loader

import app.connectivity2.TraceDispatcher
import tracing.Trace

/** Starts the trace [trace] of the command tagged [tag]. */
fun TraceDispatcher.start(trace: Trace, tag: Any?) = startTrace(trace, tag)

/** Stops the trace [trace] of the command tagged [tag], reporting it when the send [success]ed. */
fun TraceDispatcher.stop(trace: Trace, tag: Any?, success: Boolean) = stopTrace(trace, tag, success)
