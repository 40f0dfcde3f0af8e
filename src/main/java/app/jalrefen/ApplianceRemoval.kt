package app.jalrefen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.coldstorage.ModeCardInfo
import app.navigation.events.NavigateTo

/**
 * Base of the food program pickers of a fridge task: the screen state they show, the food program
 * the user picks, and the navigation they ask for, held in [x] until the screen handles it.
 */
abstract class ApplianceRemoval : ViewModel() {

    /** The navigation asked for last; a value with needsProcessing set is still to be done. */
    val x: MutableState<NavigateTo> = mutableStateOf(defaultNavigation())

    /** No navigation: nothing to process, no destination. */
    fun defaultNavigation(): NavigateTo = NavigateTo(needsProcessing = false, destination = "", isBackToExpandedView = false)

    abstract fun currentState(): SelectFoodProgramForTaskViewState

    abstract fun navigateToTasks()

    abstract fun navigateToTask()

    abstract fun selectFoodProgram(selectedFoodProgram: ModeCardInfo)
}
