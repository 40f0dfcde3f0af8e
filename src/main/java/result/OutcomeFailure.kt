package result

/** A command or save that failed: the tree's [app.support.FailureOutcome]. */
typealias OutcomeFailure = app.support.FailureOutcome
