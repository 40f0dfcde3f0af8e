package session

/** Stops the progress indicator. */
data object StopProgress : ProgressAction
