/*
 * Drives the suggested-settings screen for one appliance and selected node by combining the state
 * holder's flows into derived flows: selected program, weight capability, weight settings, options
 * and apply-button state. Every derived flow feeds one viewStateFlow, which getUiState exposes.
 * Several flows are made hot with stateIn and SharingStarted.Eagerly in viewModelScope, so they
 * start during init and their current value can be read synchronously by startSelectedProgram,
 * buildNavigationPath and updateWeightAutomatic. Input comes back through selectedOptionsFlow,
 * updateWeightAutomatic and showError, each of which writes a MutableStateFlow that the view state
 * combines. startSelectedProgram turns the current selections into one sendProgram call.
 */
package app.zallemex

import androidx.lifecycle.viewModelScope
import app.oven.entity.Program
import app.oven.entity.WeightAutomatic
import app.assistant2.ComplicationMapper
import app.assistant2.CoroutineLauncher
import app.assistant2.PathComparator
import app.assistant2.ProgramDispatcher
import app.assistant2.WeightAutomaticInput
import app.assistant2.WeightInputs
import app.checkout.models.WelveViaTracker
import app.checkout.models.CommandError
import app.programs.ProgramCatalog
import app.connectivity2.LabelResolver
import app.consent.ConsentDialogState
import app.consent.ConsentRepository
import app.consent.SettingsDataSource
import app.sensor.CookingRepository
import app.cooking.ScreenAnalyticsCoordinator
import app.config8.Dispatcher
import app.features.FeatureFlags
import app.feedback.WeightAutomaticStore
import device.DeviceInfo
import app.state.jobs.SupexFoodCheck
import app.support.FailureOutcome
import app.support.CommandOutcome as Outcome
import app.support.Success as SuccessOutcome
import checkout.StatefulViewModel
import appliance.cooking.ui.OnboardingStep
import appliance.oven.CavityPosition
import welvevia.WelveViaChildNode
import welvevia.WeightRange as WeightAutomaticSettings
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.core.context.GlobalContext

/**
 * The opt-in is needed for flatMapLatest, which selectedProgramFlow uses.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("TooManyFunctions", "LongMethod", "LongParameterList")
open class WelveViaViewModel(
    dispatcher: Dispatcher,
    bundle: WelveViaOptionsSectionDelegateBundle,
) : StatefulViewModel<WelveViaSuggestedSettingsViewState>(
    initialState = WelveViaSuggestedSettingsViewState(),
    dispatcher = dispatcher,
) {
    /**
     * Built from the bundle; it supplies the appliance id, node, selection, path, options, status
     * and cavity flows that init combines.
     */
    internal val stateHolder = WelveViaViewModel2(bundle)

    /**
     * Each collaborator is resolved from Koin's global context at construction, so Koin must be
     * started with all these types before the view model is created, or GlobalContext.get()
     * throws.
     */
    internal val userRepository: LabelResolver = GlobalContext.get().get()
    internal val settingsRepository: CookingRepository = GlobalContext.get().get()
    internal val programRepository: DeviceInfo = GlobalContext.get().get()
    internal val featureFlags: FeatureFlags = GlobalContext.get().get()
    internal val suggestionUseCase: ProgramDispatcher = GlobalContext.get().get()
    internal val surveyRepository: ScreenAnalyticsCoordinator = GlobalContext.get().get()
    internal val melroZaUseCase: PathComparator = GlobalContext.get().get()
    internal val consentRepository: ConsentRepository = GlobalContext.get().get()
    internal val consentDialogState: ConsentDialogState = GlobalContext.get().get()
    internal val settingsDataSource: SettingsDataSource = GlobalContext.get().get()
    @JvmField internal val suggestionRepository: WeightInputs = GlobalContext.get().get()
    internal val analyticsLogger: CoroutineLauncher = GlobalContext.get().get()
    internal val suggestionSettingsStore: ComplicationMapper = GlobalContext.get().get()
    internal val programCatalog: ProgramCatalog = GlobalContext.get().get()
    internal val sessionStarter: WelveViaTracker = GlobalContext.get().get()
    internal val cookingSettingsRepository: SupexFoodCheck = GlobalContext.get().get()
    internal val weightAutomaticStore: WeightAutomaticStore = GlobalContext.get().get()

    /**
     * Public and writable from outside; its value is the first input of the viewStateFlow combine.
     */
    val selectedOptionsFlow = MutableStateFlow(false)
    private val isToggleOnFlow = MutableStateFlow(false)

    // Status set by showError, applied on top of the combined view state
    private val errorStatusFlow = MutableStateFlow<Preconditions?>(null)

    // Appliance id paired with the currently selected node
    private val settingsCombinedFlow: Flow<Pair<String?, WelveViaChildNode?>>

    /**
     * Null whenever the appliance id or node is null, or when the latest observation was not a
     * successful Program.
     */
    internal val selectedProgramFlow: StateFlow<Program?>

    /**
     * Recomputed whenever the selected program's targetDurationEntry changes;
     * updateWeightAutomatic does nothing while this is null.
     */
    private val weightAutomaticCapabilityFlow: StateFlow<WeightAutomatic?>

    // Weight entered by the user for the current node
    private val weightAutomaticSettingsStateFlow: MutableStateFlow<WeightAutomaticInput?>

    /**
     * Recomputed from the node, capability, user input and weight options; startSelectedProgram
     * sends its current value, and the view state shows it as weightAutomaticSettings.
     */
    private val weightAutomaticSettingsFlow: StateFlow<WeightAutomaticSettings?>

    /**
     * Holds a default view state with status LOADING until the eager combine first emits.
     */
    val viewStateFlow: StateFlow<WelveViaSuggestedSettingsViewState>

    /**
     * Kotlin requires each property to be assigned before it is read here, so the order is fixed:
     * for example, weightAutomaticSettingsStateFlow must be assigned before
     * weightAutomaticSettingsFlow combines it.
     */
    init {
        val applianceIdFlow = stateHolder.settingsFlow
        val nodeFlow = stateHolder.combinedFlow

        // combine emits only after both the id flow and the node flow have produced a first value.
        settingsCombinedFlow = applianceIdFlow.combine(nodeFlow, ::Pair)

        // Not made hot with stateIn, so it runs only while isApplyButtonDisabledFlow is collected
        // through viewStateFlow.
        val suggestedSettingsFlow =
            combine(
                applianceIdFlow,
                nodeFlow,
                stateHolder.selectionFlow,
                stateHolder.calleTecFlow,
                settingsCombinedFlow,
            ) { applianceId, node, selection, calleTecPath, settings ->
                resolveSuggestedSettings(applianceId, node, selection, calleTecPath, settings)
            }

        // flatMapLatest cancels the previous program observation when the id or the node changes,
        // so a program for an earlier selection cannot arrive after a switch.
        selectedProgramFlow =
            combine(applianceIdFlow, nodeFlow, ::Pair)
                .flatMapLatest { (applianceId, node) ->
                    if (applianceId != null && node != null) {
                        // The node's name is passed as the path to observe.
                        observeAvailableSettings(applianceId, node.name)
                    } else {
                        // Emits null, which clears the selected program and everything derived
                        // from it.
                        flowOf(null)
                    }
                }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Cold and shared by the capability, bullet list and hasOptions flows; each collector runs
        // its own map.
        val selectedEntryFlow = selectedProgramFlow.map { it?.targetDurationEntry }

        weightAutomaticCapabilityFlow =
            selectedEntryFlow
                .map { entry -> weightAutomaticCapabilityOf(entry) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Starts empty, so weight settings begin without user input; within this class only
        // updateWeightAutomatic writes it.
        weightAutomaticSettingsStateFlow = MutableStateFlow(null)

        // Cold; weightAutomaticSettingsFlow and hasWeightOptionsFlow each collect it separately.
        val weightAutomaticOptionsFlow =
            combine(
                stateHolder.programOptionsFlow,
                nodeFlow,
                weightAutomaticCapabilityFlow,
            ) { options, node, capability ->
                resolveWeightAutomaticOptions(options, node, capability)
            }

        weightAutomaticSettingsFlow =
            combine(
                nodeFlow,
                weightAutomaticCapabilityFlow,
                weightAutomaticSettingsStateFlow,
                weightAutomaticOptionsFlow,
            ) { node, capability, input, options ->
                computeWeightAutomaticSettings(node, capability, input, options)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // True as soon as weight options resolve to non-null, whether or not a weight has been
        // chosen.
        val hasWeightOptionsFlow = weightAutomaticOptionsFlow.map { options -> options != null }

        // With six sources, combine passes one Array of values in declaration order, so
        // computeOptions must read them by position; reordering these flows changes what it
        // receives.
        val optionsFlow =
            combine(
                applianceIdFlow,
                nodeFlow,
                stateHolder.combinedStateFlows,
                weightAutomaticSettingsFlow,
                stateHolder.statusFlow,
                stateHolder.noFoodProbeStep,
            ) { values ->
                computeOptions(values)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Starts as false until the first appliance id has been checked.
        val isSupexOvenFlow =
            applianceIdFlow
                .map { applianceId -> isSupexOven(applianceId) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // The lambda again receives an Array in this order: appliance id, node, path, options,
        // status, cavity step; computeGroupedOptions relies on these positions.
        val groupedOptionsFlow =
            combine(
                stateHolder.settingsFlow,
                stateHolder.combinedFlow,
                stateHolder.calleTecFlow,
                optionsFlow,
                stateHolder.statusFlow,
                stateHolder.noFoodProbeStep,
            ) { values ->
                computeGroupedOptions(values)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        val bulletListItemsFlow =
            selectedEntryFlow.combine(weightAutomaticSettingsFlow) { entry, settings ->
                bulletListItems(entry, settings)
            }

        val hasSelectedEntryFlow = selectedEntryFlow.map { entry -> entry != null }

        // For example, an entry with a null programOptionsFlow value gives false, which disables
        // apply and affects the weight title.
        val hasOptionsFlow =
            hasSelectedEntryFlow.combine(stateHolder.programOptionsFlow) { hasEntry, options ->
                hasEntry && options != null
            }

        val weightAutomaticTitleFlow =
            hasOptionsFlow.combine(stateHolder.settingsFlow) { hasOptions, applianceId ->
                weightAutomaticTitle(hasOptions, applianceId)
            }

        // For example, resolved weight options with null settings give true, which disables apply
        // until a weight exists.
        val isWeightMissingFlow =
            weightAutomaticSettingsFlow.combine(hasWeightOptionsFlow) { settings, hasWeightOptions ->
                hasWeightOptions && settings == null
            }

        // The first value is ignored; settingsCombinedFlow only makes the flag recompute when the
        // id or node changes. With hasOptions true, non-null settings and status, and no missing
        // weight, the result is false, so the button is enabled.
        val isApplyButtonDisabledFlow =
            combine(
                settingsCombinedFlow,
                hasOptionsFlow,
                suggestedSettingsFlow,
                isWeightMissingFlow,
                stateHolder.statusFlow,
            ) { _, hasOptions, suggestedSettings, isWeightMissing, status ->
                !hasOptions || suggestedSettings == null || isWeightMissing || status == null
            }

        // buildViewState receives thirteen values by position in this order. The result is then
        // combined with errorStatusFlow so that a status set by showError replaces the computed
        // status on every later emission.
        viewStateFlow =
            combine(
                selectedOptionsFlow,
                groupedOptionsFlow,
                stateHolder.combinedStateFlows,
                stateHolder.combinedFlow,
                bulletListItemsFlow,
                weightAutomaticSettingsFlow,
                weightAutomaticCapabilityFlow,
                weightAutomaticTitleFlow,
                isApplyButtonDisabledFlow,
                optionsFlow,
                isToggleOnFlow,
                isSupexOvenFlow,
                stateHolder.uiStateFlow,
            ) { values ->
                buildViewState(values)
            }.combine(errorStatusFlow) { state, errorStatus ->
                if (errorStatus != null) state.copy(status = errorStatus) else state
            }.stateIn(viewModelScope, SharingStarted.Eagerly, WelveViaSuggestedSettingsViewState())

        // Reads the id once at construction; if it is null at that moment, no screen view is ever
        // sent.
        launchOnMain {
            val applianceId = stateHolder.settingsFlow.value ?: return@launchOnMain
            surveyRepository.sendScreenView(applianceId, OnboardingStep.SUGGESTED_SETTINGS)
        }
        // Runs synchronously in init, while the screen-view call above runs later in its own
        // coroutine.
        sessionStarter.recordDisplayedTimestamp()
    }

    /**
     * A failure result is logged with its path and then becomes null, as does a success whose
     * value is not a Program; the flow keeps emitting after a failure.
     */
    suspend fun observeAvailableSettings(applianceId: String, path: String): Flow<Program?> =
        programRepository
            .observePrograms(applianceId, path)
            .onEach { result ->
                if (result is FailureOutcome) {
                    analyticsLogger.launchRequest(
                        "observe programs error",
                        applianceId,
                        mapOf("path" to path),
                    )
                }
            }.map { result -> (result as? SuccessOutcome<*>)?.value }
            .map { value -> value as? Program }

    /**
     * Every precondition failure returns a FailureOutcome rather than throwing. ifBlank turns an
     * empty or whitespace-only id into null, which triggers the first failure.
     */
    suspend fun startSelectedProgram(): Outcome {
        val applianceId = stateHolder.settingsFlow.value?.ifBlank { null }
            ?: return FailureOutcome(CommandError.GENERAL.create("Appliance id is not found"))

        val program = selectedProgramFlow.value
            ?: return FailureOutcome(CommandError.GENERAL.create("Program is not selected"))
        // first() suspends until the path flow emits; a value that is not a list falls back to an
        // empty path.
        val calleTecPath = stateHolder.calleTecFlow.first() as? List<String> ?: emptyList()
        val bottomSheetNodePath = buildNavigationPath()
        // For example, a path of [a, b] with node path "c/d" gives [a, b, c, d].
        val finalPath = calleTecPath + bottomSheetNodePath.split("/")
        // Defaults to SINGLE when the step value is not a CavityPosition.
        val cavityPosition = stateHolder.noFoodProbeStep.first() as? CavityPosition ?: CavityPosition.SINGLE
        val programName =
            selectedProgramFlow.value
                ?.targetDurationEntry
                ?.name
                ?: return FailureOutcome(CommandError.GENERAL.create("Program is not found"))
        // Saving is launched without being awaited, so sendProgram may run before it finishes.
        launchOnMain {
            settingsRepository.saveProgramSettings(programName)
        }
        // The current weight settings may be null and are passed as they are.
        return suggestionUseCase.sendProgram(
            applianceId,
            program,
            weightAutomaticSettingsFlow.value,
            cavityPosition,
            finalPath,
        )
    }

    /**
     * Returns an empty string when the bullet items, the node or any matching node info is
     * missing; only the first match is used.
     */
    fun buildNavigationPath(): String {
        val nodes = stateHolder.bulletItemsFlow.value ?: return ""
        val locale = stateHolder.combinedFlow.value ?: return ""
        val nodeInfo = stateHolder.nodeSource.findNodes(nodes, locale).firstOrNull() ?: return ""
        return WelveViaViewModel2.buildNodePath(nodeInfo, locale.name)
    }

    /**
     * Does nothing without current settings, a capability or a node name. The transform's result
     * is truncated by toInt, so 250.9 becomes 250. Storing the new input recomputes
     * weightAutomaticSettingsFlow and then the view state.
     */
    fun updateWeightAutomatic(transform: (WeightAutomaticSettings) -> Number) {
        val oldSettings = viewStateFlow.value.weightAutomaticSettings ?: return
        if (weightAutomaticCapabilityFlow.value == null) return
        val nodeName = stateHolder.combinedFlow.value?.name ?: return
        val number = transform(oldSettings).toInt()
        val defaultWeight =
            WeightAutomaticInput(
                programName = nodeName,
                weight = number,
            )
        weightAutomaticSettingsStateFlow.value = defaultWeight
    }

    /**
     * The message is ignored. The status is written to both the updateState state and
     * errorStatusFlow, and errorStatusFlow is never reset here, so every later view state keeps
     * ERROR.
     */
    open fun showError(@Suppress("UNUSED_PARAMETER") customMessage: String) {
        updateState { it.copy(status = Preconditions.ERROR) }
        errorStatusFlow.value = Preconditions.ERROR
    }

    /**
     * Exposes the combined flow instead of the state written by updateState; the status set by
     * showError is applied to this flow.
     */
    override fun getUiState(): StateFlow<WelveViaSuggestedSettingsViewState> = viewStateFlow
}
