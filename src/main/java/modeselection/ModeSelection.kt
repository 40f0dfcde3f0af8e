package modeselection

/** The mode chosen for a unit, carried as a navigation payload. */
data class ModeSelection(val mode: String?)
