package programs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds the program selection; changes to it come in as updates of its state. */
class ProgramSelectionViewModel(initial: ProgramSelectionState = ProgramSelectionState()) : ViewModel() {
    private val selection = MutableStateFlow(initial)

    fun state(): StateFlow<ProgramSelectionState> = selection.asStateFlow()

    /** Applies [change] to the current selection. */
    fun update(change: (ProgramSelectionState) -> ProgramSelectionState) {
        selection.update(change)
    }
}
