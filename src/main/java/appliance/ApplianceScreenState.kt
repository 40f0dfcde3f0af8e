package appliance

/** An appliance screen's edits: whether it holds changes not saved yet. */
data class ApplianceScreenState(private val unsavedChanges: Boolean = false) {
    fun hasUnsavedChanges(): Boolean = unsavedChanges
}
