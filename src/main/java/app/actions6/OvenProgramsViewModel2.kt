package app.actions6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance17.ControlCommand
import app.support.FailureOutcome
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingCategory
import appliance.oven.ProgramField
import appliance.programs.Holder
import catalog.ProgramItem
import features.ApplianceFeature
import features.FeatureSubscriptions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import oven.waterhardness.send
import selection.ProgramSelection
import app.actions6.observePrograms

/**
 * The oven programs screen in the shape its program list (OvenProgramsUi) uses
 * (beside [OvenProgramsViewModel]): built from the "applianceId" and "cavityId" navigation
 * arguments, it lists the cavity's programs and writes the one the user picks to the oven.
 */
class OvenProgramsViewModel2(
    savedState: SavedStateHandle,
) : ViewModel(), KoinComponent {
    val applianceId: String? = savedState.get<String>("applianceId")
    val cavityId: String? = savedState.get<String>("cavityId")
    val programsRepository: Holder = get()

    /** The store of the appliance features this screen subscribes to before observing them. */
    val subscriptionRepository: FeatureSubscriptions get() = FeatureSubscriptions

    val viewState: MutableState<OvenProgramsViewState2> = mutableStateOf(OvenProgramsViewState2(inProgress = true))
    val snackbarEvent: MutableState<SnackbarEvent> = mutableStateOf(SnackbarEvent())
    val closeEvent: MutableState<CloseEvent> = mutableStateOf(CloseEvent())
    val saveFailedEvent: MutableState<SaveFailedEvent> = mutableStateOf(SaveFailedEvent())

    fun getState(): OvenProgramsViewState2 = viewState.value

    init {
        viewModelScope.launch {
            subscriptionRepository.subscribe(applianceId, ApplianceFeature.PROGRAM)
            programsRepository.observePrograms(applianceId, cavityId)
                // A failing stream only clears the progress.
                .catch { viewState.value = getState().copy(inProgress = false) }
                .collect { ovenPrograms ->
                    val programs = ovenPrograms.map { ovenProgram ->
                        val kind = CavityUnknownKind.entries.firstOrNull { it.name == ovenProgram.kind.key }
                            ?: CavityUnknownKind.UNKNOWN
                        ProgramItem(ProgramSelection(kind, ovenProgram.options))
                    }
                    val categories = programs
                        .mapNotNull { it.selection.program.category as? CookingCategory }
                        .distinct()
                    viewState.value = getState().copy(
                        programs = programs,
                        categories = categories,
                        groupByCategory = categories.size > 1,
                        inProgress = false,
                    )
                }
        }
    }

    /**
     * Selects [program]: while the oven runs a program, the change is confirmed first; otherwise
     * it is written at once.
     */
    fun onProgramSelected(program: ProgramItem) {
        viewState.value = getState().copy(selectedProgram = program)
        if (getState().isRunning) {
            viewState.value = getState().copy(showProgramChangeConfirmationDialog = true)
        } else {
            writeProgram(program)
        }
    }

    /** Writes the selected program after the user confirmed the change. */
    fun confirmProgramChange() {
        hideConfirmationDialog()
        writeProgram(getState().selectedProgram)
    }

    fun hideConfirmationDialog() {
        viewState.value = getState().copy(showProgramChangeConfirmationDialog = false)
    }

    /** Sends [program] as the cavity's PROGRAM; success closes the screen, a failure says so. */
    private fun writeProgram(program: ProgramItem) {
        viewModelScope.launch {
            viewState.value = getState().copy(inProgress = true)
            val result = programsRepository.flow.send(
                applianceId,
                arrayOf(
                    ControlCommand(
                        ProgramField.PROGRAM.formatForCavity(CavityPosition.fromName(cavityId)),
                        program.selection.program.name,
                    )
                ),
            )
            viewState.value = getState().copy(inProgress = false)
            if (result is FailureOutcome) {
                saveFailedEvent.value = saveFailedEvent.value.copy(show = true)
            } else {
                closeEvent.value = closeEvent.value.copy(shouldClose = true)
            }
        }
    }
}
