package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.Button as AppComponentButton
import app.actions2.ActionViewModel
import app.api.TextKey
import app.appliance.model.Appliance
import app.compose.ComposableContent
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.stepper.StepperData
import app.task.TaskItem
import app.task3.RvcGeneralTaskProperties
import app.ui.mapping.UiCallbackHandler
import app.ui10.ComposeHelpers
import app.ui4.ClickHandler
import cleaning.ApplianceWrapper
import checkout.StatefulViewModel
import cleaning.CleaningRepetition
import componentvalue.OptionKey
import kotlinx.coroutines.flow.Flow
import shortcut2.FavoriteSelectionViewState
import shortcut2.SetShortcutViewModel
import shortcut2.loadFavorites
import shortcut2.resolveFavorite
import shortcut2.saveShortcut

/*
 * What ShoppingScreens.kt's shortcut scaffold, where-to-clean sheet and stepper call.
 */

/**
 * Starts the shortcut screen for the shortcut [rawPath] names: sets the screen's texts for it,
 * then resolves the pending settings of the selected appliance and loads its favorites.
 */
fun SetShortcutViewModel.onStart(rawPath: String) {
    val viewModel = this
    updateState(UiCallbackHandler(1, rawPath, viewModel))
    StatefulViewModel.launch(viewModel) {
        val appliance: Appliance? = viewModel.currentShortcut()
        if (appliance != null) {
            resolveFavorite(viewModel, appliance, OptionKey.fromId(rawPath))
            loadFavorites(viewModel)
        }
    }
}

/** Closes the shortcut screen: resets its state, then goes back (ClickHandler kind 3). */
fun SetShortcutViewModel.onClose(navController: NavController) {
    ClickHandler(this, navController).invoke()
}

/**
 * While the loading overlay shows ([shown]) nothing can be saved; when it goes, saving is possible
 * again where a favorite of [state] is selected.
 */
fun SetShortcutViewModel.onOverlayEvent(state: FavoriteSelectionViewState, shown: Boolean) {
    updateState { current ->
        val s = current as? FavoriteSelectionViewState ?: state
        s.copy(saveButtonEnabled = !shown && s.favorites.any { it.isSelected })
    }
}

/** Hands each snackbar message that [viewModel] sends to [onEvent], with its type. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ObserveEvents(viewModel: SetShortcutViewModel, onEvent: suspend (String, SnackbarType) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffectFlow as Flow<Any?>).collect { event ->
            if (event is SnackbarMessage) onEvent(event.message, event.type)
        }
    }
}

/**
 * The body of the shortcut screen: the compatible favorites of [state] (a tap selects one,
 * ComposableContent kind 13) and the save button, which saves the selected favorite as the
 * shortcut. [rawPath], [appliance] and [onShortcutCreated] are what the route gave the screen.
 */
@Composable
fun FavoriteSelectionContent(
    state: FavoriteSelectionViewState,
    viewModel: SetShortcutViewModel,
    rawPath: String,
    appliance: Int?,
    onShortcutCreated: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        ComposableContent(13, state, viewModel).invoke(currentComposer, 0)
        if (state.favorites.isNotEmpty()) {
            AppComponentButton(
                label = state.favoriteSelectionUiModel.saveText,
                checked = state.saveButtonProgress,
                enabled = state.saveButtonEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                StatefulViewModel.launch(viewModel) { saveShortcut(viewModel, viewModel.pendingState) }
            }
        }
    }
}

/** The cleaning run a robot's task uses, as the where-to-clean sheet reads it. */
class WhereToCleanSettings(val repetition: CleaningRepetition?)

/** A robot's task as the where-to-clean sheet shows it. */
class WhereToCleanItemModel(val robot: ApplianceWrapper, val task: TaskItem) {
    /** The runs a robot can be sent on: everywhere once, everywhere twice, along the edges. */
    fun options(): List<CleaningRepetition> = CleaningRepetition.entries.filter { it != CleaningRepetition.NotSet }

    /** The task's current run, where its properties give one. */
    fun settings(): WhereToCleanSettings =
        WhereToCleanSettings((task.properties as? RvcGeneralTaskProperties)?.cleaningCommand)
}

/** The where-to-clean model of [task] on [robot]. */
fun ComposeHelpers.createItemModel(robot: ApplianceWrapper, task: TaskItem): WhereToCleanItemModel? =
    WhereToCleanItemModel(robot, task)

/**
 * A picker of cleaning runs ([list]) under [message] with [repetition] chosen: [sheet] receives
 * the choice, [closeSheet] closes the picker.
 */
@Composable
fun showValuePicker(
    message: TextKey,
    list: List<CleaningRepetition>,
    repetition: CleaningRepetition,
    closeSheet: () -> Unit,
    sheet: (CleaningRepetition) -> Unit,
) {
    showValuePicker(
        title = message,
        values = list,
        selectedValue = repetition,
        onNavBack = closeSheet,
        onValueSelected = { value: CleaningRepetition? -> if (value != null) sheet(value) },
    )
}

/** The store action that sets the cleaning run of [task] to [repetition]. */
data class UpdateTaskRepetition(val task: TaskItem, val repetition: CleaningRepetition)

/** Sets the cleaning run of [task] to [option] through the store. */
fun ActionViewModel.onOptionSelected(task: TaskItem, option: CleaningRepetition) =
    dispatch(UpdateTaskRepetition(task, option))

/** What accessibility reads for the stepper's minus button. */
fun LabelResolver.decreaseDescription(data: StepperData): String =
    getString(data.contentDescriptions?.decrease)

/** What accessibility reads for the stepper's plus button. */
fun LabelResolver.increaseDescription(data: StepperData): String =
    getString(data.contentDescriptions?.increase)

/** Steps the value down to the next valid value and reports it. */
fun StepperData.onDecrease() {
    val next = snapToValidValue(value - 1)
    valueDecreased(next)
    valueChanged(next)
}

/** Steps the value up to the next valid value and reports it. */
fun StepperData.onIncrease() {
    val next = snapToValidValue(value + 1)
    valueIncreased(next)
    valueChanged(next)
}
