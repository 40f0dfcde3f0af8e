package app.tasks.screen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.translations.Translations

/** The tasks screen's view model: the list's loading state, where to go next, and its error dialog. */
class TasksViewModel(val translations: Translations) : ViewModel() {
    val uiState = mutableStateOf(TasksUiState())
    val navigationState = mutableStateOf(TasksNavigation())
    val dialogState = mutableStateOf(TasksDialog())

    fun state(): TasksUiState = uiState.value

    fun navigation(): TasksNavigation = navigationState.value

    fun dialog(): TasksDialog = dialogState.value
}

/** Whether the tasks list loads, refreshes, or failed. */
data class TasksUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
)

/** A pending move of the tasks screen to [destination]. */
data class TasksNavigation(val isPending: Boolean = false, val destination: String? = null)

/** The tasks screen's dialog: whether it shows, whether it is an error, and its [message]. */
data class TasksDialog(val isVisible: Boolean = false, val isError: Boolean = false, val message: String = "")
