package result

/** A command or save that succeeded: the tree's [app.support.ProbeResultSuccess]. */
typealias OutcomeSuccess = app.support.ProbeResultSuccess
