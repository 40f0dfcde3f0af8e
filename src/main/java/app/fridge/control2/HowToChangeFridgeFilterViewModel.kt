/*
 * Drives the screen that shows how to change a fridge's water or air filter, with the filter
 * chosen from the saved "selectedFilterType" key. Two jobs started at construction collect the
 * store's state and effects through FridgeEventHandler, and buildViewState turns an appliance into
 * the Compose state held in stateHolder. The FridgeController overrides launch ResetFilterJob,
 * IceMakerSwitchJob or TrackFilterScreenJob, and handleResetResult writes a reset outcome back
 * into the view state or the message state.
 */
package app.fridge.control2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.api.Keys
import app.coldstorage.FilterInfo
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.fridge.control.CommandError
import app.fridgeinfo.createDefaultState
import app.fridgeinfo.isFreestandingMultidoorNorthAmerica
import app.logging5.LoggerFactory
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.fridge.control2.isRunning
import app.fridge.control2.applianceType
import app.fridge.control2.getResource

class HowToChangeFridgeFilterViewModel(
    val storeViewModel: ActionViewModel,
    val languageService: LabelResolver,
    val analyticsService: TrackingDispatcher,
    savedStateHandle: SavedStateHandle,
) : FridgeController() {

    /**
     * Set as a side effect of buildViewState to the appliance's water or air filter; stays null
     * until a non-null appliance is built.
     */
    var selectedFilter: FilterInfo? = null
    /**
     * Starts from createDefaultState(); TrackFilterScreenJob reads this field for the appliance
     * code.
     */
    var appliance: FridgeAppliance = createDefaultState()
    /**
     * Read once from the saved state handle; buildViewState and TrackFilterScreenJob branch on it
     * with Water and Air cases only.
     */
    val filterType: FilterMedium = FilterMedium.fromKey(
        savedStateHandle.get("selectedFilterType")
    )
    /**
     * Seeded with buildViewState(null) because that branch builds the state directly, while the
     * non-null branch calls currentState(), which reads this holder. The structural policy means
     * writing an equal copy does not notify observers.
     */
    val stateHolder = mutableStateOf(buildViewState(null), structuralEqualityPolicy())

    /**
     * Runs after the property initializers above, so stateHolder and filterType exist before
     * either collector starts; both coroutines end when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            ObserveLoadingJob(this@HowToChangeFridgeFilterViewModel)()
        }
        viewModelScope.launch {
            ObserveAppStateJob(this@HowToChangeFridgeFilterViewModel)()
        }
    }

    /**
     * A non-null appliance copies the current state, so isResetFilterSuccessful carries over; null
     * gives fresh defaults with reset enabled.
     */
    fun buildViewState(fridgeAppliance: FridgeAppliance?): HowToChangeFridgeFilterViewState {
        return if (fridgeAppliance != null) {
            val filter = when (filterType) {
                FilterMedium.Water -> fridgeAppliance.waterFilter
                FilterMedium.Air -> fridgeAppliance.airFilter
            }
            selectedFilter = filter
            // Example: a Water filter on an appliance type accepted by
            // isFreestandingMultidoorNorthAmerica gives isResetFilterEnabled false; any Air filter
            // gives true.
            currentState().copy(
                progress = false,
                isIceMakerRunning = fridgeAppliance.iceMaker?.isRunning,
                applianceName = fridgeAppliance.name,
                instructionsList = (selectedFilter?.steps as List<String>?) ?: emptyList(),
                isIceMakerSwitchVisible = filterType == FilterMedium.Water &&
                    appliance.iceMaker?.isRunning != null,
                isResetFilterEnabled =
                    !(filterType == FilterMedium.Water &&
                        isFreestandingMultidoorNorthAmerica(fridgeAppliance.applianceType)),
                maxLifeTimeString = selectedFilter?.maxLifeTimeText ?: ""
            )
        } else {
            HowToChangeFridgeFilterViewState(
                progress = false,
                isIceMakerRunning = null,
                applianceName = "",
                instructionsList = emptyList(),
                isIceMakerSwitchVisible = false,
                isResetFilterEnabled = true,
                maxLifeTimeString = "",
                isResetFilterSuccessful = false,
            )
        }
    }

    override fun refresh() {
        navigationState.value = currentNavigation().copy(
            needsProcessing = true,
            destination = "",
        )
    }

    override fun currentState(): HowToChangeFridgeFilterViewState = stateHolder.value

    /**
     * When reset is disabled, as in the Water case above, this only calls refresh() instead of
     * launching ResetFilterJob.
     */
    override fun saveTemperature() {
        if (currentState().isResetFilterEnabled) {
            viewModelScope.launch {
                ResetFilterJob(this@HowToChangeFridgeFilterViewModel)()
            }
        } else {
            refresh()
        }
    }

    override fun observeDoorAlarm(alarmStatus: Boolean) = viewModelScope.launch {
        IceMakerSwitchJob(this@HowToChangeFridgeFilterViewModel, alarmStatus)()
    }

    /**
     * index is the page position TrackFilterScreenJob uses to pick the analytics element name.
     */
    override fun observeSensor(index: Int) = viewModelScope.launch {
        TrackFilterScreenJob(this@HowToChangeFridgeFilterViewModel, index)()
    }

    companion object {
        /**
         * Does nothing when isSuccessful is false, so progress stays as it was. On success
         * progress is cleared first; a CommandError then raises an error message from the
         * Snackbar_FiltersReset_Err key, and any other value, null included, marks the reset
         * successful.
         */
        fun handleResetResult(
            viewModel: HowToChangeFridgeFilterViewModel,
            isSuccessful: Boolean,
            maybeError: LoggerFactory?,
        ) {
            if (isSuccessful) {
                viewModel.stateHolder.value = viewModel.currentState()
                    .copy(progress = false)
                when (maybeError) {
                    is CommandError -> {
                        val messageText = viewModel.languageService
                            .getResource(Keys.of("Snackbar_FiltersReset_Err"))
                        viewModel.messageState.value = viewModel.currentMessage()
                            .copy(needsProcessing = true, isError = true, message = messageText)
                    }
                    else -> {
                        viewModel.stateHolder.value =
                            viewModel.currentState().copy(isResetFilterSuccessful = true)
                    }
                }
            }
        }
    }
}
