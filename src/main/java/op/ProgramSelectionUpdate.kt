package op

import programs.ProgramSelectionState

/**
 * The program selection's updates that capture nothing (merged lambda class).
 * Kind 14: a toggle that must not change the selection (the last selected program) keeps it as it is.
 */
@Suppress("ClassName")
class ProgramSelectionUpdate(private val kind: Int) : (ProgramSelectionState) -> ProgramSelectionState {
    override fun invoke(state: ProgramSelectionState): ProgramSelectionState = when (kind) {
        14 -> state
        else -> state
    }
}
