package session

/** Starts the progress indicator. */
data object StartProgress : ProgressAction
