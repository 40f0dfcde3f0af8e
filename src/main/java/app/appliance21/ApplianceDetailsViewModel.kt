/*
 * Exposes the details UI state for the appliance whose id is in the saved state. It wraps the
 * looked-up appliance flow in ApplianceDataFlow and then DetailsStateFlow, and shares the result
 * while the screen collects it.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applianceflow.ApplianceDataFlow
import app.checkout.models.ApplianceLookup
import detailsflow.DetailsStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ApplianceDetailsViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {
    private val applianceLookup: ApplianceLookup = get()

    /**
     * Without an applianceId the source is flowOf(null), so DetailsStateFlow receives a single
     * null. stateIn starts at null and, with the default WhileSubscribed, stops upstream as soon
     * as the last collector leaves.
     */
    val uiState = DetailsStateFlow(
        savedState.get<String>("applianceId")
            ?.let { ApplianceDataFlow(applianceLookup.getAppliance(it), 13) }
            ?: flowOf(null),
        4
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
