package progress

/** Shows ([visible]) or hides the progress indicator. */
data class SetProgress(val visible: Boolean)
