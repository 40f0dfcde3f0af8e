package app.connectivity2

/** The kind of a vitals trace (app or provisioning), under the name the trace keys give it. */
typealias TimerType = VitalsType
