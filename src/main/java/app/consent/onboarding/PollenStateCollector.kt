/*
 * Keeps PollenViewModel in step with the store. It maps each store state to this appliance's
 * pollen entry, skips repeated entries, then writes pollenConfig and rebuilds the UI state from
 * that entry.
 */
package app.consent.onboarding

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class PollenStateCollector(
    private val viewModel: PollenViewModel,
) {
    suspend fun collect() {
        viewModel.dispatcher.actionHandler.state.asStateFlow()
            .map { (it as AppState).calneTec.pollenData[viewModel.applianceId] }
            .distinctUntilChanged()
            .collect { pollenData ->
                viewModel.pollenConfig = pollenData
                viewModel.mutableUiState.value = buildUiState(viewModel, pollenData)
            }
    }
}
