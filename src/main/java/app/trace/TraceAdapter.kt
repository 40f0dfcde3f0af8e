package app.trace

import app.connectivity2.TraceDispatcher

/** The app's trace dispatcher as the tracer that an appliance tracker (i1_2) is given. */
class TraceAdapter(val traceDispatcher: TraceDispatcher)
