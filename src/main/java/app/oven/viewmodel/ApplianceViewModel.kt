/*
 * Holds the state of a screen showing food-probe temperatures, oven name, breadcrumbs and steam.
 * applianceId and cavityId come from the saved state, and the lookup helpers come from Koin. init
 * marks the view as loading and then collects the appliance's updates into a
 * SuspendDispatchCollector. createViewState builds the next view state, and currentNavigation
 * reads the pending navigation request.
 */
package app.oven.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.ApplianceLookup
import app.cooking.lookup.ProgramLookup
import app.cooking.status.OptionSummaryFormatter
import app.dispatch.SuspendDispatchCollector
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ApplianceViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {
    // Built before applianceId is read, so this always starts as the empty state.
    val viewState = mutableStateOf(createViewState(0, 0, "", "", false))
    val navigationState = mutableStateOf(NavigateTo(false, "", false))
    val applianceId: String? = savedState.get<String>("applianceId")
    val cavityId: String? = savedState.get<String>("cavityId")
    val applianceLookup: ApplianceLookup = get()
    val optionSummaryFormatter: OptionSummaryFormatter = get()
    val programLookup: ProgramLookup = get()

    init {
        // The launch is tied to viewModelScope, so collecting stops when the view model is
        // cleared.
        viewModelScope.launch {
            // With no applianceId, nothing is observed and progress stays false.
            if (applianceId == null) return@launch
            val value = viewState.value
            // progress is set to true before collecting starts, and each later createViewState
            // with an id copies the state with progress set back to false.
            viewState.value = value.copy(progress = true)
            applianceLookup.observe(applianceId).collect(
                SuspendDispatchCollector(12, this@ApplianceViewModel, this)
            )
        }
    }

    fun currentNavigation(): NavigateTo {
        return this.navigationState.value
    }

    fun createViewState(
        currentTemperature: Int,
        targetTemperature: Int,
        ovenName: String?,
        breadcrumbs: String,
        isSteamOn: Boolean,
    ): AssistedFoodProbeRunningProgramViewState {
        // With an id, the current viewState is copied, so any field not listed is kept, and a null
        // ovenName becomes an empty string. With no id, every argument is ignored and a state of
        // default values is returned.
        return if (applianceId != null) {
            viewState.value.copy(
                progress = false,
                ovenName = ovenName ?: "",
                currentFoodProbeTemperature = currentTemperature,
                targetFoodProbeTemperature = targetTemperature,
                breadcrumbs = breadcrumbs,
                isSteamOn = isSteamOn,
            )
        } else {
            AssistedFoodProbeRunningProgramViewState(false, "", 0, 0, "", false)
        }
    }
}
