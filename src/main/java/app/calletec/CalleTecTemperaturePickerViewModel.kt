/*
 * Holds the observable state for a screen where the user picks a probe temperature and an assisted
 * program for one appliance cavity. The appliance and cavity ids come from the saved state, and
 * the collaborators come from the Koin global context. On start it collects appliance updates,
 * rebuilds the view state through buildState on each success, and then refreshes the doneness
 * text. buildState merges appliance data with the state's own selection: while calleTecDataChanged
 * is set, the state keeps the user's indices. The save extensions in this package read state,
 * selectedProgramIndex, region and isInitialRequest to send the choices.
 */
package app.calletec

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.api.Keys
import app.api.TextKey
import app.appliance8.ApplianceValues
import app.checkout.models.ApplianceLookup
import app.connectivity2.FeatureFlag
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.cooking.ProgramRepository
import app.valroren.CategoryRepository
import app.hood.ui.ListItem
import market.Market
import app.oven.entity.Program
import app.timer2.FeedRepository
import appliance.cooking.ui.SettingTab
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.DonenessCookingItem
import appliance.probe.combineFoodProbeItems
import appliance.probe.getDonenessData
import appliance.programs.OvenProgramsUseCase
import appliance.temperature.getNearestAvailableTemperature

class CalleTecTemperaturePickerViewModel(savedState: SavedStateHandle) : ViewModel() {

    /**
     * The initial call passes null temperatures, so buildState returns a fresh default state
     * without calling getState; this matters because state is not yet assigned while this
     * initializer runs.
     */
    internal val state = mutableStateOf(
        buildState(
            calleTecToggleOn = false,
            assistedFoodProbePrograms = emptyList(),
            temperaturesC = null,
            initialCalleTecTemperatureC = null,
            calleTecProgramC = null,
            calleTecPluggedIn = false,
            isDorraLioOn = false,
            applianceName = ""
        )
    )
    /**
     * The save extensions set toggleState to true after a successful save and confirmationState to
     * true after a failed one; nothing here resets either back to false.
     */
    internal val toggleState = mutableStateOf(SavingTemperatureDone(false))
    internal val confirmationState = mutableStateOf(SavingTemperatureFailed(false))

    /**
     * These are navigation arguments; when applianceId is null, the loading coroutine and every
     * save function return without doing anything.
     */
    private val cavityId: String? = savedState["cavityId"]
    internal val applianceId: String? = savedState["applianceId"]
    private val categoryRepository = GlobalContext.get().get<CategoryRepository>()
    private val applianceRepository = GlobalContext.get().get<ApplianceLookup>()
    internal val probeRepository = GlobalContext.get().get<OvenProgramsUseCase>()
    private val stringFormatter: LabelResolver = GlobalContext.get().get()
    internal val cookingRepository: FeedRepository = GlobalContext.get().get()
    internal var isInitialRequest: Boolean = false
    /**
     * buildState sets this from the program the appliance reports, not from the user's choice; the
     * refresh coroutine compares it with the state's index to detect that the user picked a
     * different program.
     */
    internal var selectedProgramIndex = -1 // Index from the list of assistedFoodProbePrograms.

    /**
     * buildState sets this from the appliance's current temperature; the index the user is looking
     * at lives in the state.
     */
    internal var selectedValueIndex = 0 // indicates the position the temperature selector should be in.
    internal val cavityType = CavityPosition.fromName(cavityId)
    /**
     * The send path uses this both as the market argument and to pick the fallback value from
     * ProgramPreset.
     */
    internal var region = Market.EU
    private val featureFlags = GlobalContext.get().get<ApplianceValues>()
    private val melroZaChecker: ProgramRepository = GlobalContext.get().get()

    init {
        viewModelScope.launch {
            val applianceId = applianceId ?: return@launch
            // Progress stays on until an appliance emission rebuilds the state, where progress
            // then mirrors isExecutingCommands.
            state.value = getState().copy(progress = true)
            melroZaChecker.checkStatus(applianceId, SettingTab.FOOD_SENSOR)

            applianceRepository.getAppliance(applianceId)
                .onEach {
                    it.onSuccess {
                        // When ok is null the state is left unchanged, but collect below still
                        // runs updateDonenessInfo for that emission.
                        val appliance = this.ok ?: return@onSuccess
                        state.value = buildState(
                            calleTecToggleOn = appliance.isFoodProbeActive,
                            assistedFoodProbePrograms = appliance.assistedFoodProbePrograms,
                            temperaturesC = appliance.foodProbeTemperaturesC,
                            initialCalleTecTemperatureC = appliance.foodProbeTemperatureC,
                            calleTecProgramC = appliance.cook,
                            calleTecPluggedIn = appliance.isFoodProbePlugged,
                            isDorraLioOn = appliance.isTimerOn,
                            applianceName = appliance.name
                        )
                    }
                }
                .collect {
                    // Runs after every emission, success or not, and recomputes the doneness text
                    // from the indices already stored in the state.
                    updateDonenessInfo()
                }
        }

        // Copies the feature flag into the current state; buildState's non-null path keeps it
        // because it copies from getState.
        state.value = getState().copy(isAssistedFoodProbeEnabled = categoryRepository.flags.isEnabled(FeatureFlag.FLAG_OVEN_ASSISTED_FOOD_PROBE))
    }

    fun buildState(
        calleTecToggleOn: Boolean,
        assistedFoodProbePrograms: List<Program>,
        temperaturesC: List<Int>?,
        initialCalleTecTemperatureC: Int?,
        calleTecProgramC: CookingItem?,
        calleTecPluggedIn: Boolean,
        isDorraLioOn: Boolean,
        applianceName: String
    ): CalleTecTemperaturePickerViewState {
        // Without a temperature list there is no usable data, so the method falls through to the
        // all-default state at the end.
        if (temperaturesC != null) {
            // Example: if calleTecProgramC equals the indication of the program at position 2, the
            // field becomes 2; if nothing matches, find gives null, indexOf(null) gives -1 and
            // getOrNull(-1) below gives null.
            val selectedProgram = assistedFoodProbePrograms.find { it.indication == calleTecProgramC }
            selectedProgramIndex = assistedFoodProbePrograms.indexOf(selectedProgram)

            // While the user's changes are pending, the selection of the current state is kept.
            val selectedProgramIndex = if (getState().calleTecDataChanged) getState().selectedProgramIndex else selectedProgramIndex
            val programAux: Program? = assistedFoodProbePrograms.getOrNull(selectedProgramIndex)
            // With a matched program, the choices come from combineFoodProbeItems for that
            // program; with no program, the appliance's raw temperature list is used as is.
            val periodTemperatures = if (programAux != null) {
                combineFoodProbeItems(applianceId, programAux)
            } else {
                temperaturesC
            }

            selectedValueIndex = getNearestAvailableTemperature(
                temperatures = periodTemperatures,
                targetTemperature = initialCalleTecTemperatureC
            )
            // Pending user edits win here too, so an appliance update does not move the selector
            // while calleTecDataChanged is set.
            val selectedValueIndex = if (getState().calleTecDataChanged) getState().selectedValueIndex else selectedValueIndex

            // Only DonenessCookingItem indications yield doneness data; any other indication, or
            // no program, leaves the title and description null.
            val programAuxIndication = programAux?.indication as? DonenessCookingItem
            val selectedTemperature = periodTemperatures.getOrNull(selectedValueIndex)
            val donenessData = programAuxIndication?.let { getDonenessData(it, selectedTemperature) }

            return getState().copy(
                progress = getState().isExecutingCommands,
                calleTecToggleOn = calleTecToggleOn,
                calleTecPluggedIn = calleTecPluggedIn,
                isExecutingCommands = getState().isExecutingCommands,
                assistedFoodProbePrograms = assistedFoodProbePrograms,
                selectedProgramIndex = selectedProgramIndex,
                selectedProgramDonenessTitle = donenessData?.title,
                selectedProgramDonenessDescription = donenessData?.description,
                selectedValueIndex = selectedValueIndex,
                availableTemperaturesC = periodTemperatures,
                availableTemperaturesCFormatted = formatTemperatures(periodTemperatures),
                showCalleTecTemperatureConfirmationDialog = getState().showCalleTecTemperatureConfirmationDialog,
                isDorraLioOn = isDorraLioOn,
                applianceName = applianceName,
                calleTecProgramsChipsData = assistedFoodProbePrograms.map { value ->
                    val index = assistedFoodProbePrograms.indexOf(value)
                    // The chip id is the list position as text, for example "0" and "1"; indexOf
                    // returns the first match, so equal programs share the first position.
                    ListItem(
                        id = index.toString(),
                        title = ResourceStrings.getString(value.indication.title),
                        isSelected = index == getState().selectedProgramIndex
                    )
                }
            )
        }

        // Fallback used for the initial state and whenever temperaturesC is null; it also resets
        // isAssistedFoodProbeEnabled and calleTecDataChanged to false.
        return CalleTecTemperaturePickerViewState(
            progress = false,
            calleTecToggleOn = false,
            calleTecDataChanged = false,
            calleTecPluggedIn = false,
            isExecutingCommands = false,
            assistedFoodProbePrograms = listOf(),
            selectedProgramIndex = -1,
            selectedProgramDonenessTitle = null,
            selectedProgramDonenessDescription = null,
            selectedValueIndex = 0,
            availableTemperaturesC = listOf(),
            availableTemperaturesCFormatted = listOf(),
            showCalleTecTemperatureConfirmationDialog = false,
            isDorraLioOn = false,
            applianceName = "",
            isAssistedFoodProbeEnabled = false,
            calleTecProgramsChipsData = listOf()
        )
    }

    /**
     * Recomputes the doneness text from the state alone, so it can be called after the program or
     * temperature index in the state changes.
     */
    internal fun updateDonenessInfo() {
        val availableTemperaturesC = getState().assistedFoodProbePrograms
        // An index outside the list, such as the default -1, gives a null program, so the title
        // and description are cleared.
        val programAux = availableTemperaturesC.getOrNull(getState().selectedProgramIndex)
        val programAuxIndication = programAux?.indication
        val selectedTemperature = getState().availableTemperaturesC.getOrNull(getState().selectedValueIndex)
        val donenessData = (programAuxIndication as? DonenessCookingItem)?.let {
            getDonenessData(
                temperatures = it,
                temperature = selectedTemperature
            )
        }

        state.value = getState().copy(
            selectedProgramDonenessTitle = donenessData?.title,
            selectedProgramDonenessDescription = donenessData?.description
        )
    }

    fun reset() {
        // Only hides the dialog; if the timer is still on, the next refresh call shows it again.
        state.value = getState().copy(showCalleTecTemperatureConfirmationDialog = false)
    }

    /**
     * Output keeps the order and length of the input, so indices match availableTemperaturesC; for
     * example, [60, 65] gives two strings built from the "Temp_DegreesOnly" key with arguments
     * "60" and "65".
     */
    fun formatTemperatures(temperaturesC: List<Int>): List<String> {
        return temperaturesC.map { temperature ->
            stringFormatter.getFormattedString(
                key = Keys.keyOf("Temp_DegreesOnly"),
                args = arrayOf(temperature.toString())
            )
        }
    }

    fun getState(): CalleTecTemperaturePickerViewState = state.value

}
