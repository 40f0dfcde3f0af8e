package app.care.personalization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import care.personalization.CareProgramPersonalizationState2
import kotlinx.coroutines.launch

/**
 * Renaming a care program: the name being edited and its save. [saveName] stores the new name;
 * once it is stored, the saved name becomes the original one.
 */
class CareProgramPersonalizationViewModel(
    originalName: String,
    private val saveName: suspend (String) -> Unit,
) : ViewModel() {

    val state: MutableState<CareProgramPersonalizationState2> =
        mutableStateOf(CareProgramPersonalizationState2(name = originalName, originalName = originalName))

    /** Takes the edited name; a blank name is invalid. */
    fun onNameChanged(name: String) {
        state.value = state.value.copy(name = name, isNameInvalid = name.isBlank())
    }

    /** Saves the edited name, unless it is unchanged, invalid or already being saved. */
    fun onSaveClick() {
        val current = state.value
        if (current.isSaving || current.isNameInvalid || current.name == current.originalName) return
        state.value = current.copy(isSaving = true)
        viewModelScope.launch {
            try {
                saveName(current.name)
                state.value = state.value.copy(originalName = current.name)
            } finally {
                state.value = state.value.copy(isSaving = false)
            }
        }
    }
}
