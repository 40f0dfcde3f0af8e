package shortcut2

/**
 * The app program screen's state updates, one per [kind] (a merged lambda class): 17 - a save
 * starts, the button shows its progress; 0 - the save ended, the progress stops.
 */
class AppProgramStateUpdate(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        17 -> (state as AppProgramViewState).copy(saveButtonProgress = true)
        else -> (state as AppProgramViewState).copy(saveButtonProgress = false)
    }
}
