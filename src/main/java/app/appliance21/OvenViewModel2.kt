/*
 * Turns the oven status stream for the applianceId in saved state into a StateFlow of per-cavity
 * option states. Each cavity goes through buildCavityState, which gets Koin dependencies built
 * with the oven and cavity position to produce status texts, food probe availability, light state
 * and alarm control. uiState always passes no light guess; mapCavityStates also accepts a guess
 * that overrides the reported light state of one matching cavity. The class also holds a job and
 * selection, exposed under a second pair of names, and two event flows.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appliance.oven.ProbeInsertion as FoodProbeInsertionState
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.state.ApplianceSwitchState
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.cooking.status.CookingStatusTextProvider
import app.cooking.status.TemperatureText
import app.device.DisplaySize
import market.Market
import app.operation.isRunning
import app.probe.FoodProbeSupport
import app.probe.data.FoodProbeRepository
import app.probe.settings.FoodProbeSettings
import app.checkout.models.ApplianceLookup
import app.repository.CavityRepository
import app.ui10.checkCavityInstallable
import app.ui10.isCavityBlocked
import app.ui10.hasLimitedCavities
import app.ui10.isProbeExcluded
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * ViewModel that builds the per-cavity oven options state.
 *
 * Supporting classes:
 * - [OvenOptionsViewState] — per-cavity options.
 * - [OvenCavityOptionsViewState] — status card, food probe card, light state and alarm control.
 * - [OvenOptionCardState] — one option card.
 */
class OvenViewModel2(savedStateHandle: SavedStateHandle) : ViewModel(), Deserializer, KoinComponent {
    /**
     * Also read and written through scope, which has no storage of its own.
     */
    var refreshJob: Job? = null
    var selection: OvenOptionsSelection? = null

    /** The running light-save job, under the name the dispatcher reads ([refreshJob]). */
    var scope: Job?
        get() = refreshJob
        set(value) {
            refreshJob = value
        }

    /** The last selection seen ([selection]); light changes are sent only once there is one. */
    val lastSeen: Any?
        get() = selection

    /**
     * Resolved from Koin during construction and exposed again as strings.
     */
    private val applianceRepository: LabelResolver = get()
    val cavityRepository: CavityRepository
    val applianceId: String?
    val applianceFlow: Flow<OvenStatus?>

    /**
     * Runs before uiState's initializer in declaration order, so applianceFlow is assigned before
     * uiState first reads it.
     */
    init {
        val applianceLookup: ApplianceLookup = get()
        cavityRepository = get()
        // If the key is missing, applianceFlow becomes a single null and uiState stays EMPTY.
        applianceId = savedStateHandle["applianceId"]
        applianceFlow = applianceId?.let { applianceLookup.ovenStatus(it) }
            ?: flowOf(null)
    }

    /**
     * Built with no replay or buffer, so events emitted while nothing is collecting are dropped.
     */
    internal val refreshRequests = MutableSharedFlow<OvenEvent>()
    val selectionEvents = MutableSharedFlow<LightOnGuessState>()

    /** The screen's messages; the light saver shows its failure message there. */
    val stateHolder: OvenMessages? = OvenMessages()

    /** The labels of the screen's messages. */
    val strings: LabelResolver
        get() = applianceRepository

    /**
     * Eager sharing starts collecting on viewModelScope at once and stops when the ViewModel is
     * cleared; subscribers see EMPTY until the first oven arrives, and again for any null status.
     */
    val uiState: StateFlow<OvenOptionsViewState> = flow {
        emitAll(
            applianceFlow.map { oven ->
                oven?.let { mapCavityStates(it, null) } ?: OvenOptionsViewState.EMPTY
            },
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OvenOptionsViewState.EMPTY,
        )

    suspend fun mapCavityStates(
        oven: OvenStatus,
        lightOnGuess: LightOnGuessState?,
    ): OvenOptionsViewState {
        // associate keeps the last cavity if two share a position, so each position holds one
        // state.
        val cavityStates = oven.cavities
            .associate { cavity ->
                val guess = lightOnGuess?.takeIf { it.cavityPosition == cavity.position }
                cavity.position to buildCavityState(oven, cavity, guess?.isLightOnGuess)
            }

        return OvenOptionsViewState(cavityStates)
    }

    private suspend fun buildCavityState(
        oven: OvenStatus,
        cavity: OvenCavity,
        lightOnGuess: Boolean?,
    ): OvenCavityOptionsViewState {
        val parameters = parametersOf(oven, cavity.position)
        // Both texts come from providers built with the same oven and position; the full text has
        // no format and the summary uses the short display size.
        val cookingStatus: String? = get<CookingStatusTextProvider> { parameters }.getStatusText(format = null)
        val cookingStatusSummary: String? = get<CookingStatusTextProvider> { parameters }.getStatusText(format = DisplaySize.Short)
        val showFoodProbeHint: Boolean = checkCavityInstallable(oven, cavity.position)
        // Temperature-limited cavities get a status card that does not show its action.
        val displayActionId: Boolean = !cavity.isTemperatureLimited()
        val statusCardState: OvenOptionCardState = OvenOptionCardState(cookingStatus.orEmpty(), cookingStatusSummary, showFoodProbeHint, displayActionId,)
        val foodProbeStatusTextProvider: TemperatureText = get { parameters }
        val foodProbeStatusText: String = foodProbeStatusTextProvider.getFoodProbeStatusText()

        // Food probe availability for the cavity as currently reported by the oven
        val probeCavity: OvenCavity = oven.getCavity(cavity.position)
        val featureToggles: FeatureToggleManager = get()
        val foodProbeSupport: FoodProbeSupport = get()
        val foodProbeSettings: FoodProbeSettings = get { parametersOf(oven, probeCavity) }
        // Both the flag and the region string must match; either one alone leaves the probe
        // unaffected.
        val isCassiaDisabled: Boolean = featureToggles.isEnabled(FeatureFlag.FLAG_OVEN_FOOD_PROBE_CASSIA_DISABLED) &&
            oven.regionInfo?.region == "SOUTH_AMERICA"
        val isProbeSupported: Boolean = foodProbeSupport.isSupported(
            oven.id,
            probeCavity.programId(),
            probeCavity.program,
            probeCavity.programOptions,
        )
        val foodProbeRepository: FoodProbeRepository = get()
        // Every check must pass. For example, an EU oven whose program supports the probe but
        // whose cavity is locked gets false without the repository being asked. The
        // limited-cavities check only blocks a temperature-limited cavity when the oven has
        // limited cavities.
        val isFoodProbeAvailable: Boolean = if (
            isProbeSupported &&
            !isProbeExcluded(oven) &&
            oven.isInMarket(Market.EU) &&
            !oven.isRestricted() &&
            (!hasLimitedCavities(oven) || !probeCavity.isTemperatureLimited()) &&
            !probeCavity.isLocked() &&
            foodProbeSettings.isEnabled() &&
            !isCassiaDisabled
        ) {
            // Only reached after every local check passes, so the repository has the last say.
            foodProbeRepository.isProbeAvailable(oven, cavity.position)
        } else {
            false
        }

        val probeCardState = OvenOptionCardState(
            foodProbeStatusText,
            isAvailable = isFoodProbeAvailable,
            showHint = cavity.foodProbeState == FoodProbeInsertionState.NOT_INSERTED,
        )
        // A guess, when given, wins over the reported light state; without one, only a reported ON
        // counts as lit.
        val isLightOn: Boolean = lightOnGuess ?: (cavity.lightState == ApplianceSwitchState.ON)
        // The alarm control is hidden while the cavity is blocked or its operation is running.
        val hasAlarmControl: Boolean = !oven.isCavityBlocked(cavity.position) &&
            !isRunning(oven.getCavity(cavity.position).operationState)
        return OvenCavityOptionsViewState(statusCardState, probeCardState, isLightOn, hasAlarmControl)
    }
}
