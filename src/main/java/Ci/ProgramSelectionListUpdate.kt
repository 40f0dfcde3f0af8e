package Ci

import programs.ProgramSelectionState

/**
 * The program selection's updates that capture a list (merged lambda class).
 * Kind 11: the selection takes [programs] as its programs.
 */
@Suppress("ClassName")
class ProgramSelectionListUpdate(private val kind: Int, private val programs: List<ProgramSelectionState.Item>) :
    (ProgramSelectionState) -> ProgramSelectionState {
    override fun invoke(state: ProgramSelectionState): ProgramSelectionState = when (kind) {
        11 -> state.copy(programs = programs)
        else -> state
    }
}
