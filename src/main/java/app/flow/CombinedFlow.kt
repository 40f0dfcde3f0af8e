package app.flow

/** The name app/zallemex's view models give [app.combine.CombinedFlow] (the same flow). */
typealias CombinedFlow = app.combine.CombinedFlow
