package app.support

/**
 * The outcome of a probe or one-shot request, under the name the API clients give it:
 * [ProbeResultSuccess], or [FailureOutcome] with the error (the same sealed family as [CommandOutcome]).
 */
typealias ProbeResult = Suspendable
