package app.navigation.events

/** The program selection's save state: loading, changed since the last save, saved once. */
data class ProgramSelectionViewState(val isLoading: Boolean = false, val isChanged: Boolean = false, val isSaved: Boolean = false)
