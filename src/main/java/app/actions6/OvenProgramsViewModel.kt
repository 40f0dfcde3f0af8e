/*
 * Holds the oven program screen's state as Compose mutable states, rebuilding it from copies of
 * the current value. Construction reads the ids from the saved state, resolves dependencies from
 * Koin and launches ProgramsLoader with this view model. Loaded programs enter through
 * onProgramsLoaded, which maps, filters and groups them before buildState writes the view state,
 * while load errors go through handleError into confirmationState. selectProgram and
 * hasProgramChanged keep isButtonEnabled in step with the selection by comparing it with the
 * selectedProgram property.
 */
package app.actions6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appliance8.ApplianceValues
import app.connectivity2.LabelResolver
import app.cooking.ProgramRepository
import app.cooking.status.ApplianceFootnote
import app.dialogs.ConfirmationState
import app.dialogs.DialogState
import app.dialogs.ProgressState
import app.hood.ContextProvider
import app.hood.PresentedProgram
import market.Market
import app.oven.entity.Program
import app.api.textKey
import appliance.oven.CavityUnknownKind
import appliance.programs.Holder
import appliance.programs.OvenProgramsUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import appliance.oven.CookingCategory
import capability.OvenProgram
import features.FeatureSubscriptions
import kotlinx.coroutines.CoroutineScope
import results.ProgramCategories

class OvenProgramsViewModel(
    savedState: SavedStateHandle,
) : ViewModel(), KoinComponent {
    /**
     * Starts as the same placeholder that buildState falls back to: no programs, an UNKNOWN
     * selection and every flag false.
     */
    val viewState = mutableStateOf(
        OvenProgramsViewState(
            progress = false,
            presentedPrograms = listOf(),
            programGroups = listOf(),
            selectedProgram = PresentedProgram(Program(CavityUnknownKind.UNKNOWN, emptyList())),
            showProgramChangeConfirmationDialog = false,
            footNoteMessage = null,
            isFoodProbeOn = false,
            isButtonEnabled = false,
            supportsFahrenheit = false,
            areGroupsAvailable = false,
            areMoreFunctionAvailable = false,
        )
    )

    /**
     * Empty message and label until confirmSelection or handleError fills them;
     * isFromConfirmButton tells which of the two wrote last.
     */
    val confirmationState: MutableState<ConfirmationState> =
        mutableStateOf(ConfirmationState("", "", false))

    /**
     * Read once at construction; null when the saved state holds no value under that key.
     */
    val applianceId: String? = savedState.get<String>("applianceId")
    val cavityId: String? = savedState.get<String>("cavityId")
    /**
     * Resolved from Koin while the view model is built, so a missing definition makes construction
     * fail.
     */
    val programsRepository: Holder = get()
    private val cookingRepository: OvenProgramsUseCase = get()
    val applianceRepository: ProgramRepository = get()
    val analyticsTracker: ApplianceValues = get()
    private val labelResolver: LabelResolver = get()
    private val featureFlags: ContextProvider = get()

    /** The store of the appliance features this screen subscribes to before observing them. */
    val subscriptionRepository: FeatureSubscriptions get() = FeatureSubscriptions

    val progressState: MutableState<ProgressState> = mutableStateOf(ProgressState(false))
    val dialogState: MutableState<DialogState> = mutableStateOf(DialogState(false))

    /**
     * Compared by hasProgramChanged with the shown selection; when null, onProgramsLoaded keeps
     * the selection already in the state.
     */
    var selectedProgram: PresentedProgram? = null
        private set
    /**
     * When null, buildState leaves footNoteMessage null.
     */
    var footNoteFormatter: ApplianceFootnote? = null
        private set


    /**
     * Every update copies this value and writes the copy back to viewState, so fields not named in
     * a copy keep their previous values.
     */
    val state: OvenProgramsViewState
        get() = viewState.value

    /** The screen's state now (the same as [state]). */
    @JvmName("currentState")
    fun getState(): OvenProgramsViewState = state

    init {
        // The loader runs as the coroutine body in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(block = ProgramsLoader(this))
        // With the placeholder's UNKNOWN selection hasProgramChanged is false, so the button stays
        // disabled until selectProgram picks a real program.
        viewState.value = state.copy(
            isButtonEnabled = hasProgramChanged(state)
        )
    }

    // Falls back to a placeholder state while programs or groups are unavailable
    private fun buildState(
        presentedPrograms: List<PresentedProgram>?,
        programGroups: List<ProgramGroupData>?,
        selectedProgram: PresentedProgram,
        isFoodProbeOn: Boolean,
        market: Market,
        isInCloudMode: Boolean,
    ) =
        if (presentedPrograms != null && programGroups != null) {
            // Copies the current state, so isButtonEnabled and the confirmation dialog flag
            // survive a reload; areMoreFunctionAvailable is true only for Market.US, and an empty
            // group list gives areGroupsAvailable false.
            state.copy(
                progress = false,
                presentedPrograms = presentedPrograms,
                programGroups = programGroups,
                selectedProgram = selectedProgram,
                footNoteMessage = footNoteFormatter?.buildFootnote(selectedProgram.program.targetDurationEntry),
                isFoodProbeOn = isFoodProbeOn,
                supportsFahrenheit = isInCloudMode,
                areGroupsAvailable = programGroups.isNotEmpty(),
                areMoreFunctionAvailable = market == Market.US,
            )
        } else {
            // Unlike the success branch this builds a fresh state, so isButtonEnabled and the
            // dialog flag are reset as well.
            OvenProgramsViewState(
                progress = false,
                presentedPrograms = listOf(),
                programGroups = listOf(),
                selectedProgram = PresentedProgram(Program(CavityUnknownKind.UNKNOWN, emptyList())),
                showProgramChangeConfirmationDialog = false,
                footNoteMessage = null,
                isFoodProbeOn = false,
                isButtonEnabled = false,
                supportsFahrenheit = false,
                areGroupsAvailable = false,
                areMoreFunctionAvailable = false,
            )
        }

    /**
     * Fills the confirmation with eventSource as message (empty for null) and the resolved
     * Ok_Button label, marked as coming from the confirm button.
     */
    fun confirmSelection(eventSource: String?) {
        confirmationState.value = confirmationState.value.copy(
            confirmationMessage = eventSource ?: "",
            actionLabel = labelResolver.resolve(textKey("Ok_Button")),
            isFromConfirmButton = true
        )
        viewState.value = state.copy(progress = false) // Hide progress bar
    }


    companion object {
        /**
         * Shows the load error [message] of the programs flow: the message with an OK button, with
         * progress hidden (a null message shows an empty one).
         */
        @JvmStatic
        fun handleError(viewModel: OvenProgramsViewModel, message: String?) {
            // isFromConfirmButton false sets this apart from confirmSelection, which writes the
            // same fields with true.
            viewModel.confirmationState.value = viewModel.confirmationState.value.copy(
                confirmationMessage = message ?: "",
                actionLabel = viewModel.labelResolver.resolve(textKey("Ok_Button")),
                isFromConfirmButton = false
            )
            viewModel.viewState.value = viewModel.viewState.value.copy(progress = false)
        }
    }

    /**
     * Shows the cavity's [programs] that belong to the offered categories [modes], grouped by
     * category in the order of [modes]; the selected program, the food probe, the market and the
     * temperature unit stay as they are.
     */
    fun onProgramsLoaded(programs: List<OvenProgram>, modes: ProgramCategories, coroutineScope: CoroutineScope) {
        // Each program's kind is matched by enum constant name against kind.key, and a key with no
        // matching constant becomes UNKNOWN; afterwards only programs whose category is offered in
        // modes remain.
        val presentedPrograms = programs
            .map { ovenProgram ->
                val kind = CavityUnknownKind.entries.firstOrNull { it.name == ovenProgram.kind.key }
                    ?: CavityUnknownKind.UNKNOWN
                PresentedProgram(Program(kind, ovenProgram.options))
            }
            .filter { it.program.targetDurationEntry.category in modes.categories }
        // One group per category of modes, in that order, labelled with the resolved category
        // title; categories with no programs are dropped, and a category listed twice yields two
        // groups.
        val programGroups = modes.categories.mapNotNull { category: CookingCategory ->
            val groupPrograms = presentedPrograms.filter { it.program.targetDurationEntry.category == category }
            if (groupPrograms.isEmpty()) null
            else ProgramGroupData(labelResolver.resolve(category.title), groupPrograms)
        }
        // The market is rebuilt from the current flag (true gives US, otherwise EU), so buildState
        // sets the same flag again; food probe and Fahrenheit support are carried over the same
        // way.
        viewState.value = buildState(
            presentedPrograms,
            programGroups,
            selectedProgram ?: state.selectedProgram,
            state.isFoodProbeOn,
            if (state.areMoreFunctionAvailable) Market.US else Market.EU,
            state.supportsFahrenheit,
        )
    }

    /**
     * Shows [program] as the selected one; the action button is enabled when it differs from the
     * program last chosen.
     */
    fun selectProgram(program: PresentedProgram) {
        val selected = state.copy(selectedProgram = program)
        // isButtonEnabled is computed on the new state, so picking UNKNOWN, STONE_BAKED_PIZZA or
        // the program held in selectedProgram disables the button.
        viewState.value = selected.copy(isButtonEnabled = hasProgramChanged(selected))
    }

    fun hideConfirmationDialog() {
        // Clears only the dialog flag; the selection and button state are untouched.
        viewState.value = state.copy(showProgramChangeConfirmationDialog = false)
    }


    // True for a real program that differs from the currently selected one
    fun hasProgramChanged(state: OvenProgramsViewState) =
        state.selectedProgram.program.targetDurationEntry.let { targetDurationEntry ->
            targetDurationEntry != CavityUnknownKind.UNKNOWN && targetDurationEntry != CavityUnknownKind.STONE_BAKED_PIZZA && targetDurationEntry != (selectedProgram?.program?.targetDurationEntry as? CavityUnknownKind)
        }

}
