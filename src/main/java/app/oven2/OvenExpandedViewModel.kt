/*
 * Backs the expanded oven screen by keeping one OvenExpandedViewState in a MutableStateFlow, which
 * its methods and the helper coroutine classes change by copying the current state into
 * updateState. Collaborators come from Koin during construction, the appliance id and two flags
 * from saved-state keys, and construction launches loadOven. selectedControl lives outside the
 * state flow, so changing it emits nothing.
 */
package app.oven2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarms.AlarmController
import app.analytics.AnalyticsTracker
import app.checkout.models.WelveViaTracker as CookingCacheStorage
import app.loader.OvenController as OvenCoordinator
import app.capabilities.CavityCapabilityChecker
import app.capabilities.CavityModeProvider
import app.cavity.CavityCommandRepository
import repository.OvenCavityRepository as CavityRepository
import app.cooking.RecipeProgressProvider
import app.data.RecipeOptimizerRepository
import app.events.EventId
import appliance.oven.OvenCavity as Cavity
import appliance.oven.CavityPosition
import appliance.oven.Oven
import app.search.SearchViewModel
import app.settings.OvenSettingsRepository
import app.settings.OvenSettingsStore
import app.connectivity2.StringResolver
import app.texts.CavityImageProvider
import app.texts.CavitySubtitleProvider
import app.texts.CavityTitleProvider
import app.time.TimeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class OvenExpandedViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {
    /**
     * Set from outside after construction; while null, updateSearchQuery skips the search but
     * still clears progress.
     */
    var searchViewModel: SearchViewModel? = null

    /**
     * Starts with one default cavity row, bottom sheet NONE and every flag false.
     */
    val _state = MutableStateFlow(
        OvenExpandedViewState(
            cavities = listOf(
                OvenCavityViewState()
            ),
            progress = false,
            ovenName = "-",
            ovenImageUrl = "",
            ovenImagePlaceholder = "",
            applianceId = "",
            currentBottomSheetType = BottomSheetType.NONE,
            isAlarmState = false,
            isDisconnected = false,
            isRemoteControlEnabled = false,
            areGeneralOvenActionsEnabled = false,
            isAlarmStopInProgress = false,
            hasHeroButton = false,
            isRecipeOptimizerSupported = false,
            shouldScrollToBottom = false,
            hasError = false
        )
    )

    val analyticsTracker: AnalyticsTracker = get()
    /**
     * Null when the key is absent; the helper coroutines then return without doing anything.
     */
    val applianceId: String? = savedState["applianceId"]
    /**
     * toBoolean() is true only for "true" in any letter case, so a missing key or any other text
     * gives false.
     */
    var checkWaterStatus: Boolean = savedState.get<String>("checkWaterStatus")?.toBoolean() == true
    val recipeOptimizerPromoScroll: Boolean = savedState.get<String>("recipeOptimizerPromoScroll")?.toBoolean() == true
    val stringResolver: StringResolver = get()
    val cavityRepository: CavityRepository = get()
    val cavityCommandRepository: CavityCommandRepository = get()
    val recipeOptimizerRepository: RecipeOptimizerRepository = get()
    val ovenCoordinator: OvenCoordinator = get()
    val ovenSettingsRepository: OvenSettingsRepository = get()
    val alarmController: AlarmController = get()
    val capabilityChecker: CavityCapabilityChecker = get()
    val recipeProgressProvider: RecipeProgressProvider = get()
    val ovenSettingsStore: OvenSettingsStore = get()
    val cookingCacheStorage: CookingCacheStorage = get()

    /**
     * Placed after the property initialisers, which Kotlin runs in declaration order;
     * viewModelScope dispatches on Main.immediate, so loadOven may start inside the constructor
     * and needs those fields set.
     */
    init {
        viewModelScope.launch {
            loadOven()
        }
    }

    /**
     * Returns the current snapshot; an update built from it replaces the whole state, so a field
     * changed elsewhere between the read and updateState goes back to its old value.
     */
    val state: OvenExpandedViewState
        get() = _state.value

    /**
     * Changes only currentBottomSheetType; the overload below sets selectedControl and leaves the
     * state flow alone.
     */
    fun showBottomSheet(bottomSheetType: BottomSheetType) {
        updateState(state.copy(currentBottomSheetType = bottomSheetType))
    }

    /** The control of a cavity that the user picked to change (its picker sheet shows for it); null when none. */
    var selectedControl: Pair<ItemType, CavityPosition>? = null

    /** Opens the picker sheet of [controlType] for the cavity at [cavityPosition]; NONE closes it. */
    fun showBottomSheet(controlType: ItemType, cavityPosition: CavityPosition) {
        selectedControl = if (controlType == ItemType.NONE) null else controlType to cavityPosition
    }

    /**
     * MutableStateFlow emits only when the new value differs by equals, so publishing an identical
     * copy notifies no collector.
     */
    fun updateState(state: OvenExpandedViewState) {
        _state.value = state
    }

    fun onCavityEvent(eventId: EventId, cavityPosition: CavityPosition) {
        viewModelScope.launch {
            analyticsTracker.track(eventId)
        }
    }

    fun updateSearchQuery(newQuery: String?) {
        searchViewModel?.search(newQuery.orEmpty())

        updateState(state.copy(progress = false))
    }

    /**
     * The snapshot is read before the suspending isSupported call, and the written state is that
     * snapshot with just these two fields replaced.
     */
    suspend fun updateRecipeOptimizerSupport(applianceId: String) {
        val currentState = state
        val isSupported = recipeOptimizerRepository.isSupported(applianceId)
        updateState(
            currentState.copy(
                isRecipeOptimizerSupported = isSupported,
                shouldScrollToBottom = recipeOptimizerPromoScroll
            )
        )
    }

    /**
     * Title, subtitle, mode and image come from Koin providers, status flags from the cavity, and
     * hasDelayTime from TimeUtils.isSet. isFastHeatUpOn is not passed, so it keeps its default
     * until CavityStatesCoroutine sets it.
     */
    fun createCavityState(oven: Oven, cavity: Cavity): OvenCavityViewState {
        // The same parameters are handed to every provider of this cavity
        val parameters = parametersOf(oven, cavity.position)
        val title = get<CavityTitleProvider> { parameters }.provide()
        val subtitle = get<CavitySubtitleProvider> { parameters }.provide()
        val isRunning = cavity.isRunning
        val isPreheating = cavity.isPreheating
        val isCooking = cavity.isCooking
        val isCoolingDown = cavity.isCoolingDown
        val isDelayed = cavity.isDelayed
        val isProbeConnected = cavity.isProbeConnected
        val hasDelayTime = TimeUtils.isSet(cavity.delayTime)
        val isLightOn = cavity.isLightOn
        val isActionAvailable = capabilityChecker.isAvailable(oven, cavity, true)
        val mode = get<CavityModeProvider> { parameters }.provide()
        val imageUrl = get<CavityImageProvider> { parameters }.provide()
        return OvenCavityViewState(
            position = cavity.position,
            title = title,
            subtitle = subtitle,
            isRunning = isRunning,
            isPreheating = isPreheating,
            isCooking = isCooking,
            isCoolingDown = isCoolingDown,
            isDelayed = isDelayed,
            isProbeConnected = isProbeConnected,
            hasDelayTime = hasDelayTime,
            isLightOn = isLightOn,
            isActionAvailable = isActionAvailable,
            mode = mode,
            imageUrl = imageUrl
        )
    }

    /**
     * The stored count stops at 2: 0 becomes 1, 1 becomes 2, and 2 stays 2. onWelveViaClicked is
     * launched on every call, whatever the count.
     */
    fun recordBadgePresentation() {
        val storage = cookingCacheStorage
        val currentCount = storage.getBadgeIconPresentedCount()
        if (currentCount < 2) {
            storage.setBadgeIconPresentedCount(currentCount + 1)
        }
        viewModelScope.launch {
            onWelveViaClicked()
        }
    }

}
