/*
 * Runs a dishwasher program assistant. loadNextStep asks a use case for the next step and records
 * each parameter-selection step in the view state, then either navigates to it or, when it offers
 * a single choice, recurses straight on. A suggestions step hands its selections to
 * updateUserSelections, which builds the suggested-settings card, stores the selections, pushes
 * them onto the command queue as a resolved favorite and navigates to the result screen.
 * applySuggestedSettings then sends analytics, navigates to the extended appliance screen and
 * sends the stored selections through the settings use case.
 */
package app.appliance5

import app.analytics4.ModelEventHolder
import app.api.resourceKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.settings.ApplianceSetting
import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import componentvalue.OptionKey
import app.config8.Dispatcher
import app.connectivity2.TrackingDispatcher
import app.connectivity2.getString
import app.effect.HealthState
import app.favorite.Favorite
import app.flow12.Failure
import app.flow12.Success
import app.navigation13.HealthCheck
import app.navigation13.ProgramAssistantResultDestination.INSTANCE as ProgramAssistantResultDestination
import app.navigation13.ProgramAssistantStepDestination
import app.navigation13.ReservedDestinationFour
import app.navigation5.ToApplianceExtendedScreen
import app.programs.ProgramResources
import app.programs.demo.DemoProgramResources
import app.remote.messageFor
import app.selection.ApplianceOption
import app.selection.SelectParameterOption
import app.selection.ShowSuggestions
import app.selection.selections
import app.stepper.StepperLogger
import app.sync.ui.isReadyOrIdle
import app.ui10.ApplianceUtils
import app.viewmodel2.FlowViewModel
import appliance.clean.ApplianceIdUtils
import appliance.clean.CommandQueue
import care.programassistant.ProgramAssistantNextStepInput
import checkout.StatefulViewModel
import lorvevo.model.LormeLix
import lorvevo.model.LormeLixElement
import lorvevo.model.SuggestedSettings
import app.ui11.ApplianceFields
import app.analytics.extensions.addApplianceAttributes
import app.tracking.setScreenName
import app.program.ProgramId
import app.analytics.AnalyticsEvent
import app.state.NavigateAndFinish as ApplianceStateChange
import uistate.NavigationEffect
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.GetDishProgramAssistantNextStep
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.SendDishProgramAssistantSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand

class DishProgramAssistantViewModel(
    dispatcher: Dispatcher,
    private val applianceProvider: FlowViewModel,
    private val effectDispatcher: ReservedDestinationFour,
    private val viewStateMapper: DishAdvisorBuilder,
    private val nextStepUseCase: GetDishProgramAssistantNextStep,
    val sendSettingsUseCase: SendDishProgramAssistantSettingsUseCase,
    private val sendExecuteCommand: SendExecuteCommand,
    private val commandSender: CommandQueue,
    private val analyticsTracker: TrackingDispatcher,
    val localStorage: StepperLogger,
) : StatefulViewModel<DishProgramAssistantViewState>(DishProgramAssistantViewState(), dispatcher) {
    /**
     * Selections from the last suggestions step, written only by updateUserSelections and read by
     * executeSettingsCommand and applySuggestedSettings; while null, both treat it as an empty
     * map.
     */
    var userSelections: Map<String, Any?>? = null
    /**
     * Created on first access rather than during construction; only its attributes are used, to
     * tag the apply analytics event.
     */
    private val stateFlow2 by lazy {
        ModelEventHolder(this)
    }

    /**
     * Both getters cast the provider state to AppState on every read, so any other state type
     * throws ClassCastException.
     */
    val appliance: ApplianceModel?
        get() = (applianceProvider.state.value as AppState).phCoreState
    private val connectedAppliance: Appliance?
        get() = (applianceProvider.state.value as AppState).coreState.applianceListState.selectedAppliance()

    /**
     * If the appliance is not a favorite or is not ready or idle, this navigates to a health check
     * whose message comes from the command queue's current entry, and nothing is applied; with no
     * appliance it does nothing.
     */
    internal fun applySuggestedSettings() {
        val appliance = appliance ?: return
        if (!appliance.isFavorite || !appliance.status2.isReadyOrIdle()) {
            val message = messageFor(commandSender.current)
            handleNavigation(NavigationEffect(HealthCheck(deviceId = appliance.id, messageResId = message)), effectDispatcher)
            return
        }

        updateState { it.copy(applyingSuggestedSettings = true) }
        val holder = stateFlow2
        val data = (uiState.value as DishProgramAssistantViewState).suggestedSettings
        val elements = data?.lormeLix?.elements

        val event = AnalyticsEvent("Remote_ExpandedView_PA_Apply_DW")
        event.setScreenName("Home.ExpandedView.ProgramAssistant.Apply.DW")
        event.addApplianceAttributes(holder.attributes)
        // Adds the info of each suggested element joined with commas, so elements "Eco" and
        // "Filter" give "Eco, Filter"; with no suggested settings the null list is turned into the
        // text "null".
        event.parameters = event.parameters.orEmpty() +
            ("DISH_PA_SETTINGS" to elements?.joinToString(", ") { it.info }.toString())
        analyticsTracker.sendEvent(event)

        // Navigation is dispatched first, and the settings are sent afterwards in a coroutine; if
        // no suggestions step was reached, an empty map is sent.
        this.handleNavigation(ApplianceStateChange(ToApplianceExtendedScreen(connectedAppliance)), effectDispatcher)
        launchInViewModelContext {
            sendSettingsUseCase.execute(userSelections.orEmpty())
        }
    }

    /** [updateUserSelections] for the selections of the suggestions step (keyed by their names). */
    @JvmName("updateUserSelectionsOfStep")
    private suspend fun updateUserSelections(userSelections: Map<*, *>) =
        updateUserSelections(userSelections.entries.associate { (key, value) -> key.toString() to value })

    /**
     * Builds the suggested-settings card. The title lists the labels of four answered options, the
     * first element shows the program image and label, and a second element, listing the labels of
     * the filters that are switched on, is added only when at least one filter is on.
     */
    suspend fun updateUserSelections(userSelections: Map<String, Any?>) {
        val selections = (uiState.value as DishProgramAssistantViewState).stepsIndex.selections
        val id = appliance?.id.orEmpty()
        val suggestedText = resourceKey("SuggestedSettings_Title_Long").getString()
        // The order of these four options sets the order of the title; a missing answer passes
        // null to getSystemLabel.
        val ingredientSelection = listOf(
            selections[ApplianceOption.LoadType],
            selections[ApplianceOption.DishesType],
            selections[ApplianceOption.SoilLevel],
            selections[ApplianceOption.Optimization],
        ).joinToString(", ") {
            viewStateMapper.getSystemLabel(it)
        }

        val applianceType = ApplianceType.Dishwasher
        // Virtual appliance ids get demo resources that wrap the same HealthState, so images and
        // labels come from demo data.
        val scope: ProgramResources = if (ApplianceIdUtils.isVirtualId(id)) {
            DemoProgramResources(HealthState(applianceType, id))
        } else {
            HealthState(applianceType, id)
        }
        // Selection keys are matched against the option paths; unknown ones map to None.
        val languageAndGroup = userSelections.mapKeys { (key, _) ->
            OptionKey.allKeys().find { it.path() == "$MAP_PREFIX$key" }
                ?: OptionKey.None
        }
        // With no Program key this becomes the text "null", which is still passed to
        // ProgramId.from below.
        val program = languageAndGroup[OptionKey.Program].toString()
        // Keeps only the options listed in filterOptions whose value equals Boolean true; a string
        // "true" would not match.
        val filters = languageAndGroup
            .filterKeys { viewStateMapper.filterOptions.contains(it) }
            .filter { it.value == true }
        val list = mutableListOf<LormeLixElement>().apply {
            add(
                LormeLixElement(
                    scope.getProgramImage(ProgramId.from(program)),
                    scope.getProgramLabelKey(ProgramId.from(program)).getString(),
                ),
            )
            if (filters.isNotEmpty()) {
                add(
                    LormeLixElement(
                        info = filters.toList().joinToString(", ") {
                            viewStateMapper.getFilterLabel(it.first)
                        },
                        icon = ICON_FILTER_SORT_SMALL,
                    ),
                )
            }
        }
        val lormeLix = LormeLix(
            title = ingredientSelection,
            elements = list,
        )

        val value = SuggestedSettings(
            titleText = suggestedText,
            lormeLix = lormeLix,
        )

        // Stored before the state update and before executeSettingsCommand, because that method
        // reads both this field and the new suggestedSettings.
        this.userSelections = userSelections
        updateState {
            it.copy(
                suggestedSettings = value,
            )
        }

        // The command is pushed before navigating to the result screen.
        executeSettingsCommand()
        handleNavigation(NavigationEffect(ProgramAssistantResultDestination), effectDispatcher)
    }

    /**
     * Pushes the selections as a favorite named after the info of the first card element, which is
     * the program label. Each key keeps the prefix in key and drops it in keyPath, e.g. "Program"
     * gives key "userSelections/Program" and keyPath "Program".
     */
    suspend fun executeSettingsCommand() {
        val info = (uiState.value as DishProgramAssistantViewState).suggestedSettings?.lormeLix?.elements?.firstOrNull()?.info
            .orEmpty()
        val settings = userSelections?.map { (key, value) ->
            ApplianceSetting(
                key = MAP_PREFIX + key,
                keyPath = key.removePrefix(MAP_PREFIX),
                value = value.toString(),
            )
        }
        // Without a connected appliance the model is looked up for Unsupported, and the favorite
        // is resolved with an empty id.
        val applianceType = connectedAppliance?.type ?: ApplianceType.Unsupported
        val model = ApplianceUtils.getApplianceModel(applianceType)
        val resolvedFavorite = model.resolveFavorite(
            Favorite(favoriteName = info, applianceSettings = settings.orEmpty()),
            applianceId = connectedAppliance?.id.orEmpty(),
        )
        commandSender.push(resolvedFavorite)
    }

    /**
     * Returns without touching state when there is no appliance; a failed request emits an error
     * snackbar.
     */
    suspend fun loadNextStep(isEntryPoint: Boolean) {
        val appliance = appliance ?: return
        updateState { it.copy(loadingStep = true) }
        val applianceId = appliance.id
        val hasIrisFeature = ApplianceFields.containsComponent(appliance.components, OptionKey.DishApplianceFeatureIrisEU)
        // Derived from the steps recorded so far, so the use case knows which parameters are
        // already answered.
        val stepsSelected = (uiState.value as DishProgramAssistantViewState).stepsIndex
        val input = ProgramAssistantNextStepInput(applianceId, hasIrisFeature, stepsSelected)
        when (val result = nextStepUseCase.execute(input)) {
            is Failure -> {
                val somethingWentWrong = resourceKey("Error_SomethingWentWrong_Title").getString()
                emitEvent(SnackbarMessage(somethingWentWrong, SnackbarType.ERROR))
            }

            is Success -> {
                when (val step = result.value) {
                    is SelectParameterOption -> {
                        // dishesTypeSelected reflects the steps before this one, because the step
                        // is appended only in the update below.
                        val selectOption = viewStateMapper.buildStep(step, (uiState.value as DishProgramAssistantViewState).dishesTypeSelected)
                        // The step is always appended, while its content is keyed by parameter
                        // type name, so a repeated type replaces the earlier content entry.
                        updateState { state ->
                            state.copy(
                                loadingStep = false,
                                currentStep = step,
                                steps = state.steps + step,
                                stepsContent = state.stepsContent + (step.parameterType.name to selectOption),
                            )
                        }
                        // A step with a single choice is skipped without showing it.
                        if (step.parameters.size != 1) {
                            this.handleNavigation(
                                NavigationEffect(
                                    ProgramAssistantStepDestination(
                                        isEntryPoint = isEntryPoint,
                                        attribute = step.parameterType,
                                    ),
                                ),
                                effectDispatcher,
                            )
                        } else {
                            // Recursion continues until a step with more than one choice, a
                            // suggestions step, a failure or an unhandled step type; later steps
                            // are never marked as the entry point.
                            loadNextStep(isEntryPoint = false)
                        }
                    }

                    is ShowSuggestions -> {
                        updateState { state ->
                            state.copy(
                                loadingStep = false,
                                currentStep = step,
                            )
                        }
                        // Forwards the step's selections to updateUserSelections, which fills the
                        // card, pushes the command and navigates to the result screen.
                        updateUserSelections(step.userSelections)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * MAP_PREFIX turns a selection key into an option path for matching, and into the setting key
     * sent in the command.
     */
    private companion object {
        private const val MAP_PREFIX = "userSelections/"
        private const val ICON_FILTER_SORT_SMALL = "iconFilteringSortingSmall"
    }
}
