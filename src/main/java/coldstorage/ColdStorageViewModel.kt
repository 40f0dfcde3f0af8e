package coldstorage

import app.coldstorage2.BaseRemoteViewModel
import app.coldstorage2.ProbeEvent
import devices.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import results.NavigationRequest
import results.SaveResult

/**
 * The view model of a cold storage appliance's screen ([device]): its state, the save result and
 * the navigation it asks for, and the switches of its remote control.
 */
open class ColdStorageViewModel(val device: DeviceInfo) : BaseRemoteViewModel() {
    val stateFlow: MutableStateFlow<ColdStorageUiState> = MutableStateFlow(ColdStorageUiState())

    val state: StateFlow<ColdStorageUiState>
        get() = stateFlow

    /** The outcome of the last save, to show once. */
    val saveResultState: MutableStateFlow<SaveResult> = MutableStateFlow(SaveResult())

    /** The navigation the screen is asked for, once. */
    val navigationState: MutableStateFlow<NavigationRequest> = MutableStateFlow(NavigationRequest())

    override fun onToggleChanged(enabled: Boolean) {
        stateFlow.value = stateFlow.value.copy(isLightOn = enabled)
    }

    override fun setLoading(loading: Boolean) {
        stateFlow.value = stateFlow.value.copy(isUpdating = loading)
    }

    override fun handleEvent(event: ProbeEvent) {
        setLoading(false)
    }

    override fun onFlag(enabled: Boolean) {
        stateFlow.value = stateFlow.value.copy(isShopInRestSleep = enabled)
    }

    override fun onOther(enabled: Boolean) {
        stateFlow.value = stateFlow.value.copy(isReadOnly = enabled)
    }

    /** Turns the rest mode on or off. */
    fun switchRestMode(enabled: Boolean) {
        stateFlow.value = stateFlow.value.copy(restMode = enabled)
    }

    /** The light was chosen among the selector's options ([option]: the first is on, the second off). */
    fun onOptionSelected(option: Any?) {
        val options = stateFlow.value.options
        val index = options.indexOfFirst { it == option || it.label == option }
        if (index >= 0) onToggleChanged(index == 0)
    }

    /** The info row was tapped: the screen is asked to open the info's route. */
    fun onInfoClick() {
        val route = stateFlow.value.info.route
        if (route.isNotEmpty()) navigationState.value = NavigationRequest(isPending = true, route = route)
    }
}
