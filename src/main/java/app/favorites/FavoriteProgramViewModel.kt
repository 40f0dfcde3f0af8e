package app.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity2.LabelResolver
import app.favorites.options.ProgramOptionItem
import app.favorites.options.ProgramOptionsSection
import kotlinx.coroutines.launch

/**
 * The favorite program screen: the program being saved as a favorite, its options, and the save
 * button. [saveFavorite] stores the program with the options selected at the time of the click.
 */
class FavoriteProgramViewModel(
    val labels: Labels,
    initialProgram: FavoriteProgram?,
    initialOptions: ProgramOptionsSection,
    private val saveFavorite: suspend (FavoriteProgram, List<ProgramOptionItem>) -> Unit,
) : ViewModel() {

    /** The texts of the screen, read through [resolver]. */
    class Labels(val resolver: LabelResolver)

    /** The screen state: whether the favorite is being saved. */
    val state: MutableState<FavoriteViewState> = mutableStateOf(FavoriteViewState())

    /** The program being saved; null before one is selected. */
    var selectedProgram: FavoriteProgram? by mutableStateOf(initialProgram)
        private set

    /** The program's options, as the options section shows them. */
    var optionsSection: ProgramOptionsSection by mutableStateOf(initialOptions)
        private set

    /** Selects [option] and clears the others; a disabled option is not selected. */
    fun onOptionSelected(option: ProgramOptionItem) {
        if (option.isDisabled) return
        optionsSection = optionsSection.copy(
            options = optionsSection.options.map { it.copy(isSelected = it == option) }
        )
    }

    /** Saves the selected program as a favorite; does nothing without a program or while saving. */
    fun onSaveClick() {
        val program = selectedProgram ?: return
        if (state.value.isSaving) return
        state.value = state.value.copy(isSaving = true)
        viewModelScope.launch {
            try {
                saveFavorite(program, optionsSection.options.filter { it.isSelected })
                selectedProgram = program.copy(isFavorite = true)
            } finally {
                state.value = state.value.copy(isSaving = false)
            }
        }
    }
}

/** A program as the favorite screen shows it: whether it is already a favorite, and under which name. */
data class FavoriteProgram(
    val programName: String,
    val isFavorite: Boolean = false,
    val favoriteName: String? = null,
)
