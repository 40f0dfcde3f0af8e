package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import app.spaces.ui.SpaceScreenContent as SpaceScreenLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.SnackbarHostState
import app.actions2.ActionViewModel
import app.api.TextKey
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenState
import app.snackbar.SnackbarController
import data.json.ModelJsonConverter
import app.task.TaskItem
import app.task3.RvcGeneralTaskProperties
import app.ui10.ComposeHelpers
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import kotlinx.coroutines.flow.StateFlow
import topbar.BackHandlerState

/** The snackbar host state of the controller. */
val SnackbarController.hostState: SnackbarHostState
    get() = snackbarHostState

/** The screen state of an event view model. */
val BaseEventViewModel.screenState: StateFlow<ScreenState>
    get() = dispatchFlow

/** What the screen shows: its content. */
val ScreenState.details: Any?
    get() = content

/** The first page of a space screen for [content]. */
fun SpaceScreenContent(content: Any?): SpaceScreenLambda =
    SpaceScreenLambda(content as ModelJsonConverter, 0)

/**
 * A full panel under [title] with a back action ([onBackClick], which also takes the system back),
 * [snackBarHost] and the [panel] as its body.
 */
@Composable
fun FullPanel(
    title: String?,
    onBackClick: BackHandlerState,
    snackBarHost: @Composable () -> Unit = {},
    panel: @Composable () -> Unit,
) {
    Ui5FullPanel(
        title = title,
        backHandlerState = onBackClick,
        snackbarHost = snackBarHost,
        content = panel,
    )
}

/** The settings a robot task runs with, as the remote mode sheet reads them. */
class RemoteModeSettings(val remoteMode: CleaningType?)

/** A robot's task as the remote mode sheet shows it. */
class RemoteModeItemModel(val robot: ApplianceWrapper, val task: TaskItem) {
    /** The task's current settings: its cleaning type, if it has one. */
    fun currentSettings(): RemoteModeSettings =
        RemoteModeSettings((task.properties as? RvcGeneralTaskProperties)?.cleaningType)
}

/** The remote mode model of [task] on [robot]. */
fun ComposeHelpers.createItemModel2(robot: ApplianceWrapper, task: TaskItem): RemoteModeItemModel =
    RemoteModeItemModel(robot, task)

/** The cleaning types a task can run: the remote modes where the robot has them, and the plain modes where it has those. */
fun CleaningType.Companion.buildCleaningOptions(hasRemoteMode: Boolean, hasModes: Boolean): List<CleaningType> {
    val options = ArrayList<CleaningType>()
    if (hasRemoteMode) {
        options += listOf(CleaningType.Vacuum, CleaningType.Mop, CleaningType.VacuumAndMop, CleaningType.VacuumFirstThenMop)
    }
    if (hasModes) {
        options += listOf(CleaningType.Smart, CleaningType.Custom)
    }
    return options
}

/** The store action that sets the cleaning type of [task] to [mode]. */
data class UpdateTaskRemoteMode(val task: TaskItem?, val mode: CleaningType)

/** Sets the cleaning type of [task] to [mode] through the store. */
fun ActionViewModel.updateRemoteMode(task: TaskItem?, mode: CleaningType) = dispatch(UpdateTaskRemoteMode(task, mode))

/** The value pickers of the robot screens, called by object from Kotlin. */
object PickerAndSerialUtils {
    /**
     * A picker of cleaning types ([button1]) with [selectedValue] chosen: [button2] receives the
     * choice, [onClose] closes the picker.
     */
    @Composable
    fun showValuePicker(
        title: TextKey,
        button1: List<CleaningType>,
        selectedValue: CleaningType?,
        sheetState: Any?,
        onClose: () -> Unit,
        button2: (CleaningType) -> Unit,
    ) {
        showValuePicker(
            title = title,
            values = button1,
            selectedValue = selectedValue,
            onNavBack = onClose,
            onValueSelected = { value: CleaningType? -> if (value != null) button2(value) },
        )
    }

    /**
     * A picker of [options] with [selectedOption] chosen, shown at [modalDescription]'s size:
     * [clickAction2] receives the choice, [clickAction] closes the picker.
     */
    @Composable
    fun <T> showValuePicker(
        title: TextKey,
        options: List<T>,
        selectedOption: T?,
        modalDescription: Any?,
        clickAction: Function0<*>,
        clickAction2: (Any?) -> Unit,
    ) {
        showValuePicker(
            title = title,
            values = options,
            selectedValue = selectedOption,
            onNavBack = { clickAction.invoke() },
            onValueSelected = { value: T? -> clickAction2(value) },
        )
    }
}
