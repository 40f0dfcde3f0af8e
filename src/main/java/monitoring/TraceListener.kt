package monitoring

import app.connectivity2.TraceDispatcher

/** Hands the oven command processor's traces to the app's [traceDispatcher]. */
class TraceListener(val traceDispatcher: TraceDispatcher)
