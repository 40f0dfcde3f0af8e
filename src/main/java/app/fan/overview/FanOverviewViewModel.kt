package app.fan.overview

import androidx.lifecycle.ViewModel
import app.fan.model.FanAppliance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The fan overview screen's view model: the fan it shows, as its status arrives. */
class FanOverviewViewModel : ViewModel() {
    private val stateFlow = MutableStateFlow(FanOverviewState())

    val state: StateFlow<FanOverviewState> = stateFlow

    fun setState(transform: (FanOverviewState) -> FanOverviewState) = stateFlow.update(transform)
}

/** What the fan overview shows: the [appliance] (null until read), whether it loads or failed. */
data class FanOverviewState(
    val appliance: FanAppliance? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
)
