package app.progress

/** A progress screen's state: whether it shows its footer. */
data class ProgressState(val showFooter: Boolean = false)
