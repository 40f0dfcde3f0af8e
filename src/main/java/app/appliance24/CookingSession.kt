package app.appliance24

import app.analytics.AnalyticsTracker
import app.cooking.cache.RecipeStepProgramStarted
import checkout.StatefulViewModel
import app.coroutine.ReducerLambda
import app.setup2.ApplianceActionFunction
import app.connectivity2.LogTag
import cookmodule.CookModuleSettings
import coroutines.launchDetached
import app.device.TimeFormatter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.loader.RecipeRepository
import app.appliance.model.ConnectionState
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import appliance.oven.ApplianceDisplay
import appliance.oven.MelroZa
import oven.CookingRecipe
import appliance.oven.CookingStep
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven.StepProgram
import appliance.oven.WaterTankImage
import appliance.programs.OvenProgramsUseCase
import app.recipes.AdvisorRemoteSource
import app.recipes.ApplianceEventTracker
import recipes.ApplianceProvider
import app.recipes.CommandSender
import app.appliance24.PresentedProgramsCache as CookingEntryEvent
import recipes.FeedItem
import recipes.TermsResponse
import app.cooking.status.AddWaterStatus
import kotlin.time.TimeSource
import kotlin.time.TimeMark

class CookingSession(
    analyticsTracker: AnalyticsTracker,
    private val recipeRepository: RecipeRepository,
    private val applianceLoader: AdvisorRemoteSource,
    private val recipeLoader: TermsResponse,
    private val applianceLifecycle: CommandSender,
    private val ovenStateRepository: CookingEntryEvent,
    private val applianceRepository: FeedItem,
    private val recipeStepProgressLoader: OvenProgramsUseCase,
    private val cookStatusTracker: ApplianceEventTracker,
    private val applianceProvider: ApplianceProvider,
    private val melroZaProvider: TimeFormatter,
    private val localeProvider: LogTag,
    val applianceId: String,
    val ovenCavity: String,
    val recipeId: String
) : StatefulViewModel<ProvisioningState>(
    initialState = ProvisioningState(),
    analyticsTracker
), org.koin.core.component.KoinComponent {
    val timer: TimeMark = TimeSource.Monotonic.markNow()

    /** The session's recipes, read through [recipeRepository]. */
    val recipes: CookingRecipes by lazy { CookingRecipes(RecipeFetcher(recipeRepository)) }

    /** The session's oven source (the oven's updates, and reading it again). */
    val applianceStateSource: SessionApplianceSource by lazy { SessionApplianceSource(SessionOvenRepository(recipeRepository)) }

    /** The session's cooking analytics, under the name the recipe event collector reports by. */
    val tracker: ApplianceEventTracker get() = cookStatusTracker

    /** The session's state now. */
    fun currentState(): ProvisioningState = getState()

    /** Shows a load error: [message] goes the way [reportMessage] sends a message. */
    fun handleError(message: String?) = reportMessage(message.orEmpty())

    /** The session's recipe repository, under the name the recipe details loader reads it by. */
    val applianceClient: RecipeClient by lazy { RecipeClient(recipeRepository) }

    init {
        // The three loaders start at construction and run side by side in the view model's scope.
        launchInScope(this, InitialLoadCoroutine(this, null))
        launchInScope(this, ResultHandlingCoroutine(this, null))
        launchInScope(this, RecipeCacheLoader(this, null))
    }

    /**
     * Records the recipe review's [rating] (0..4) of [statement]: the easy-to-follow statement sets
     * the easy-follow rating, the confidence statement the confident rating.
     */
    fun updateRating(rating: Int, statement: appliance.oven.FormStatement) {
        updateState { current ->
            when (statement) {
                appliance.oven.FormStatement.EASYFOLLOW -> current.copy(easyFollowRating = rating)
                appliance.oven.FormStatement.CONFIDENT -> current.copy(confidentRating = rating)
            }
        }
    }

    fun checkAddWater() {
        if (state.alertState == AccountAlertState.ADD_WATER) {
            val recipeStepId = state.addWaterStep
            if (recipeStepId != null) {
                launchInScope(this, StartSessionCoroutine(this, recipeStepId, null))
            }
            // The alert is cleared whether or not a water step was stored, so a missing step only
            // skips the restart and never leaves the prompt showing.
            updateState { it.copy(alertState = AccountAlertState.NONE) }
        }
    }

    /**
     * Shows the details of the program the oven runs for the session: its [settings] and the state
     * of the [program] (the oven cavity that runs it) on [appliance].
     */
    fun updateDetails(settings: List<Any?>?, program: appliance.oven.OvenCavity, appliance: OvenStatus) {
        updateState { it.copy(programSettings = settings.orEmpty(), melroZa = program.ovenState, cavityType = program.position) }
    }

    /** Shows the details of the loaded [recipe]: its title. */
    fun updateDetails(recipe: appliance.oven.Recipe) {
        updateState { it.copy(recipeTitle = localeProvider.getString(recipe.name)) }
    }

    /** The ingredients of the active step (none while no step is active). */
    fun findIngredients(): Set<Int> = state.activeStep?.let { findIngredients(it.stepId) } ?: emptySet()

    fun findIngredients(stepId: Int): Set<Int> {
        val currentSteps = state.steps
        // An unknown step id, or a step with no ingredient list, gives an empty set rather than
        // failing.
        return currentSteps.firstOrNull { it.stepId == stepId }?.stepIngredientIds?.toSet() ?: emptySet()
    }

    suspend fun mapSteps(steps: List<CookingStep>): List<RecipeStepViewState> {
        // Cached programs used byt the appliance
        val presentedPrograms = ovenStateRepository.getPresentedPrograms(applianceId).first()
        return steps.map { step ->
            val description = step.descriptionArgument?.let { localeProvider.getString(it) }.orEmpty()

            val stepTitle  = localeProvider.getFormattedString(
                step.title,
                step.stepId.toString()
            )

            val stepDescription = localeProvider.getFormattedString(
                step.description,
                description
            )

            // First presented program that the step's program setting lists.
            var stepPreviewProgramId: appliance.oven.CookingItem? = null
            step.settings.filterIsInstance<StepProgram>().firstOrNull()
                ?.let {
                    // The order of the presented programs decides the result: the first one whose
                    // id is in the step's program list wins, and with no cached programs or no
                    // match the preview stays null.
                    stepPreviewProgramId = presentedPrograms?.filter { presentedProgram ->
                        presentedProgram.program.id in it.programs
                    }?.map {
                        it.program.id
                    }?.firstOrNull()
                }

            RecipeStepViewState(
                stepId = step.stepId,
                stepTitle = stepTitle,
                stepDescription = stepDescription,
                stepImage = step.stepImageUrl,
                requiresPreheating = step.isChecked,
                settings = step.settings,
                presentedProgram = stepPreviewProgramId,
                stepIngredientIds = step.ingredientIds
            )
        }
    }

    /*
    Without a given status, the first one loaded from the repository is used.
     */
    suspend fun dispatchStart(
        cookModuleSettings: CookModuleSettings,
        melroZa: OvenStatus? = null,
        presentedProgramId: Int? = null,
        selectedByUser: Boolean? = null,
        durationMs: Long? = null,
        libVersion: String? = null
    ) {
        // A status passed in is used as is; only when it is null is the appliance loaded from the
        // repository, so callers holding a fresh status avoid that extra load.
        val status: OvenStatus? = melroZa
            ?: recipeRepository.getAppliance(applianceId)
                .safeCollect().data

        cookStatusTracker.trackEvent(
            ovenStatus = status,
            cookModuleSettings = cookModuleSettings,
            recipeTitle = state.recipeTitle,
            presentedProgramId = presentedProgramId,
            selectedByUser = selectedByUser,
            durationMs = durationMs,
            libVersion = libVersion
        )
    }

    companion object {
        /** Shows a load error of [session]: [message] goes the way [reportMessage] sends a message. */
        fun handleError(session: CookingSession, message: String?) = session.reportMessage(message.orEmpty())

        /** Shows [message] of [session] the way [reportMessage] sends a message (a null message as empty). */
        fun reportMessage(session: CookingSession, message: String?) = session.reportMessage(message.orEmpty())
    }

    fun reportMessage(messageId: String) {
        // The message goes to the shared state, while the alert that shows it is set on this
        // session's own state.
        updateSharedState {
            it.copy(
                displayMessage = messageId
            )
        }
        updateState {
            it.copy(alertState = AccountAlertState.PUSH)
        }
    }

    suspend fun refreshStep(
        recipe: CookingRecipe? = null,
        recipeStepProgramStarted: RecipeStepProgramStarted? = null,
        cavity: OvenCavity? = null,
        melroZa: OvenStatus? = null,
    ) {
        // Title and steps are written in one update, so the state never shows a new title beside
        // the old steps.
        recipe?.let { recipe ->
            val steps: List<RecipeStepViewState> = mapSteps(recipe.steps)
            updateState {
                it.copy(
                    recipeTitle = recipe.title,
                    steps = steps
                )
            }
        }

        cavity?.let { ovenCavity ->
            // True when the appliance status is missing, disconnected or has no connection state set.
            val connectionStateChanged = melroZa
                ?.let {
                    it.isDisconnected || it.connectionState() == ConnectionState.NotSet
                }
                ?: true

            val probeConnected = ovenCavity.ovenState == MelroZa.RUNNING

            // A zero time to end does not count as a temperature-limited run, even when the cavity
            // reports running and temperature-limited.
            val isRunningTemperatureLimitedFlow = ovenCavity.isRunningCooking &&
                ovenCavity.isTemperatureLimited() &&
                ovenCavity.timeToEnd != 0

            val timerState = melroZa?.getTimerState() ?: WaterTankImage.UNKNOWN

            // The add-water status is resolved through Koin with the current status, which may be
            // null, and the cavity position, so each refresh gets one built for that pair.
            val addWaterStatus: AddWaterStatus = get {
                parametersOf(melroZa, ovenCavity.position)
            }

            updateState {
                it.copy(
                    cavityType = ovenCavity.position,
                    connectionStateChanged = connectionStateChanged,
                    isProbeConnected = probeConnected,
                    isRunningTemperatureLimitedFlow = isRunningTemperatureLimitedFlow,
                    timerState = timerState,
                    addWaterStatus = addWaterStatus,
                    userCommand = recipeStepProgramStarted
                )
            }
        }
    }

    suspend fun sendToAppliance(statusMessage: String, command: suspend (Any?) -> Unit) {
        // Errors from the appliance flow are logged and end the collection without being rethrown,
        // so the command is never called for a failed load and the caller does not see the error.
        applianceLoader(applianceId, statusMessage)
            .catch { error ->
                error.logError()
            }
            .collect { result ->
                command(result)
            }
    }

    /*
    Combines the appliance with its cavity updates and refreshes the state on each change.
     */
    suspend fun fetchSession() {
        // Combine only emits after both the appliance and the cavity flows have produced a value,
        // then again whenever either one changes, pairing the latest of each.
        val dependentFlows = combine(
            recipeRepository.getAppliance(applianceId),
            applianceRepository(applianceId)
        ) { appliance, cavity -> appliance to cavity }

        dependentFlows
            .collect { (appliance, cavity) ->
                refreshStep(cavity = cavity, melroZa = appliance.data)
            }
    }

    override fun onCleared() {
        // The cleanup runs detached because the view model's own scope is being cancelled at this
        // point.
        launchDetached(ClearedCoroutine(this, null))
        super.onCleared()
    }

    /** The session's recipe client, under the name the rating handler reads it by. */
    val ratingClient: RecipeClient get() = applianceClient

    /** Applies the merged state reducer [reducer] (one of its ProvisioningState kinds) to the state. */
    fun updateState(reducer: UiStateReducer) {
        updateState { current -> reducer(current) as ProvisioningState }
    }

    /** Applies the merged state reducer [reducer] (one of its ProvisioningState kinds) to the state. */
    fun updateState(reducer: ReducerLambda) {
        updateState { current -> reducer(current) as ProvisioningState }
    }

    /** Applies the merged state reducer [reducer] (one of its ProvisioningState kinds) to the state. */
    fun updateState(reducer: ApplianceActionFunction) {
        updateState { current -> reducer(current) as ProvisioningState }
    }
}
