// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package programs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Applies a program: keeps the program's state and marks it applied when the user confirms. */
class ProgramViewModel(initial: ProgramState) : ViewModel() {
    private val _state = MutableStateFlow(initial)
    val state: StateFlow<ProgramState> = _state

    /** The value the program was last applied with. */
    var appliedValue: Int? = null
        private set

    fun applyProgram(programId: String, value: Int?, confirm: Boolean) {
        val current = _state.value
        if (current.program.id != programId || !confirm) return
        appliedValue = value
        _state.value = current.copy(applied = true, loading = false)
    }
}
