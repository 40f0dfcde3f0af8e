package care.scheduler.preset

import app.auth2.AuthRepository
import app.config8.Dispatcher
import app.connectivity2.LogTag
import app.location.LocationInfo
import care.scheduler.preset.SchedulerLocationEvent as SchedulerAction
import app.logging.lazyLogger
import app.navigation13.SchedulerAction as NavigationOrigin
import app.navigation13.ReservedDestinationThree
import app.presets.PresetListMapper
import care.scheduler.preset.state.PresetDetailViewState as PresetsViewState
import app.flow12.Failure
import app.connectivity2.LabelResolver
import app.navigation5.SettingsNavigation
import app.navigation5.ShortcutSavedEvent
import app.snackbar.SnackbarMessage
import app.wellbeing.reducer.State
import viewmodel.SnackbarNavigation
import app.flow12.Success
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import care.scheduler.data.CareSchedulerSettingsPreset
import checkout.StatefulViewModel
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Detail screen state for one scheduler preset; saving writes the preset and its location before
 * navigating back.
 */
class CareSchedulerPresetDetailViewModel(
    dispatcher: Dispatcher,
    val loadPresetsUseCase: CareSchedulerLoadPresetsUseCase,
    val savePresetUseCase: CareSchedulerSavePresetUseCase,
    private val loadLocationUseCase: SolroNixLoadLocationUseCase,
    private val saveLocationUseCase: SolroNixSaveLocationUseCase,
    val locationState: PresetListMapper,
    private val stateStore: LogTag,
    private val navigator: ReservedDestinationThree,
    authRepository: AuthRepository,
) : StatefulViewModel<PresetsViewState>(
    initialState = PresetsViewState(
        null,
        null,
        "",
        "",
        "",
        "",
        "",
        emptyList(),
        "",
        false,
        false,
        false,
        "",
        "",
        false,
        "",
        null,
        null,
        ""
    ),
    dispatcher = dispatcher,
    maxRetries = 1
), KoinComponent {

    private val eventBus: FlowViewModel = get()
    private val resourceProvider: AuthRepository = authRepository
    var detailJob: Job? = null

    val logger by lazyLogger(this)

    /** Where the screen goes next (see [PresetNavigationRouter]). */
    val navigationEvents = PresetNavigationRouter()

    /** The screen's labels, looked up when first asked for. */
    val labelProvider: java.util.function.Supplier<LabelResolver> = java.util.function.Supplier { get<LabelResolver>() }

    /** The screen's labels. */
    val strings: LabelResolver get() = labelProvider.get()

    /** Whether [location] is the default location (a preset there is saved switched off). */
    fun isDefaultLocation(location: LocationInfo?): Boolean = location?.isDefault == true

    /** Shows [message] in the screen's snackbar. */
    fun showSnackbar(message: SnackbarMessage) = emitEvent(message)

    /** Leaves the detail screen: back to the scheduler settings when it was opened there, else to the saved state. */
    private fun ReservedDestinationThree.onBack(from: NavigationOrigin) {
        val target = if (from == NavigationOrigin.SCHEDULER_VIEW_SETTINGS) SettingsNavigation else ShortcutSavedEvent
        handleNavigation(SnackbarNavigation(navigation = target), navigationEvents)
    }

    /** Applies one of the shared preset state reducers ([ViewStateReducer]) to the state. */
    fun updateState(reducer: ViewStateReducer) = updateState { reducer(it) as PresetsViewState }

    /** The store's current state. */
    private fun FlowViewModel.state(): State = getState()

    /**
     * Does nothing while no preset is in the state; otherwise sets loading and never clears it
     * here, since the screen is left on success.
     */
    fun onAction(from: NavigationOrigin) {
        val preset = getUiState().value.preset ?: return
        updateState { it.copy(isLoading = true) }
        launchInViewModelContext {
            // save the preset and its location, then navigate back
            savePresetUseCase.savePreset(preset)
            // Runs only after savePreset returns, whatever its result, and navigation waits for
            // both saves.
            saveLocation(preset)
            navigator.onBack(from)
        }
    }

    /*
     * True when the given location has an id, the current location is marked as default
     * and the given location has an empty name.
     */
    private fun isLocationNameMissing(location: LocationInfo?): Boolean {
        // A null location or one without id is never treated as missing a name.
        if (location?.id != null) {
            val current = getUiState().value.location
            // A null name counts as present; only an empty string matches.
            if (current != null && current.isDefault && location.name?.isEmpty() == true) {
                return true
            }
        }
        return false
    }

    /*
     * Loads the location of the selected appliance and publishes the loading
     * and loaded events; a failed load is logged and published as an empty location.
     */
    suspend fun loadLocation(): LocationInfo? {
        // Without a value in the mapper's presets nothing is loaded and no loading event is
        // published.
        val appliance = locationState.presets.value ?: return null
        eventBus.onAction(SchedulerAction.Loading)
        val result = loadLocationUseCase.loadLocation(appliance)
        return when (result) {
            is Failure -> {
                val error = result.error
                logger.e(
                    error.message ?: "",
                    (error.cause ?: IllegalStateException("CareSchedulerPresetDetailViewModel: failed to load location for ${(appliance as? app.appliance13.ApplianceModel)?.id}"))
                )
                // Loaded is still published on failure so listeners leave the loading state, with
                // null as the location.
                eventBus.onAction(SchedulerAction.Loaded(null))
                null
            }

            is Success -> {
                val location = result.value as LocationInfo?
                eventBus.onAction(SchedulerAction.Loaded(location))
                location
            }
            else -> null
        }
    }

    /*
     * Saves the location for the selected appliance: an enabled preset keeps the current
     * location (or a default one), otherwise a copy without id is saved.
     * The state is updated whatever the result of the save.
     */
    suspend fun saveLocation(preset: CareSchedulerSettingsPreset) {
        // With no selected appliance the save goes out under an empty id rather than being
        // skipped.
        val applianceId: String = eventBus.state().selectedAppliance()?.id ?: ""
        val location: LocationInfo = if (preset.presetOn) {
            // Falls back to a fresh LocationInfo when the state holds none.
            getUiState().value.location ?: LocationInfo()
        } else {
            // Only name, default flag and city are copied; every other field, including id, takes
            // its constructor default.
            LocationInfo(
                name = getUiState().value.location?.name ?: "",
                isDefault = getUiState().value.location?.isDefault ?: false,
                city = getUiState().value.location?.city ?: ""
            )
        }
        saveLocationUseCase.save(
            Pair(
                first = applianceId,
                second = location
            )
        )
        // The state takes the location that was sent, even if the save itself failed.
        updateState { it.copy(location = location) }
    }
}
