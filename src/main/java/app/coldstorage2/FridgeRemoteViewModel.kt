package app.coldstorage2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.coldstorage.EnabledState
import app.coldstorage.FridgeAppliance
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.device.TimeFormatter
import app.task.TaskItem
import app.text.StringComposables
import app.tuple.RnPair
import kotlinx.coroutines.launch

/**
 * The view model of a fridge's remote screen: it follows the store's state for the appliance
 * ([UiStateCollector]), rolls back failed commands from the store's effects ([StateObserver]) and
 * loads the AutoSense flag ([AutoSenseLoader]).
 */
class FridgeRemoteViewModel(
    val storeViewModel: ActionViewModel,
    val languageService: LabelResolver,
    val timeFormatter: TimeFormatter,
    val cachingService: CacheManager,
    val trackingDispatcher: TrackingDispatcher,
    val featureToggleManager: FeatureToggleManager,
    val storeBanner: RnPair,
    val handle: SavedStateHandle,
) : ViewModel() {

    private val uiStateHolder: MutableState<FridgeRemoteUiState> = mutableStateOf(FridgeRemoteUiState())

    /** The screen's state. */
    var uiState: FridgeRemoteUiState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }

    /** The appliance shown; set from the store's state before the collectors read it. */
    lateinit var appliance: FridgeAppliance

    /** Whether the store's fridge state overrides the temperatures shown. */
    var temperatureOverridden: Boolean = false

    /** The snackbar message of the screen. */
    val messageState: MutableState<FridgeRemoteMessage> = mutableStateOf(FridgeRemoteMessage())

    fun currentMessage(): FridgeRemoteMessage = messageState.value

    init {
        viewModelScope.launch { UiStateCollector(this@FridgeRemoteViewModel).collect() }
        viewModelScope.launch { StateObserver(this@FridgeRemoteViewModel).observe() }
    }

    /** Loads the AutoSense flag once the appliance is known. */
    fun loadAutoSense() {
        if (!::appliance.isInitialized) return
        viewModelScope.launch { AutoSenseLoader(this@FridgeRemoteViewModel).load() }
    }

    /**
     * The state for [appliance]: its switches as it reports them, the temperature controls
     * disabled while the app is not active, the appliance is disconnected or eco mode is on, and
     * the chill cavity's temperature as the holiday temperature. The dispenser lock, which the
     * appliance does not report, keeps its current value.
     */
    fun buildUiState(appliance: FridgeAppliance, tasks: List<TaskItem>, isActive: Boolean): FridgeRemoteUiState {
        val current = uiState
        val iceMaker = appliance.iceMaker?.let {
            CookerHoodFilter(StringComposables.localized(languageService, "ColdStorage_IceMaker_Title"), it.isOn())
        }
        return current.copy(
            isLoading = false,
            isAutoSenseOn = appliance.isEcoModeOn == true,
            isChildLockOn = appliance.uiLockState,
            iceMaker = iceMaker,
            isRestModeOn = appliance.restModeState?.let { it == EnabledState.ENABLED },
            temperatureControlsDisabled = !isActive || appliance.isDisconnected() || appliance.isEcoModeOn == true,
            vacationTemperature = appliance.chillCavity?.temperatureData?.temperature?.celsius?.toInt() ?: current.vacationTemperature,
        )
    }
}
