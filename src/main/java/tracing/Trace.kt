package tracing

/** A performance trace of the oven's commands: a timer key of the app's traces. */
typealias Trace = app.connectivity2.TimerKey
