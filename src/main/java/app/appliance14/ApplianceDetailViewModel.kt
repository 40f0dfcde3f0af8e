/*
 * Builds the detail screen state for one appliance, using three dependencies taken from a shared
 * Koin container and the appliance id from saved state, which falls back to an empty string.
 * Construction starts refreshCoroutine on viewModelScope.
 */
package app.appliance14
import app.screens2.SettingsScreens3 as KoinHolder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.uievent.UiEventViewModel
import app.care.debugmenu.AppState
import kotlinx.coroutines.launch

class ApplianceDetailViewModel(savedState: SavedStateHandle) : UiEventViewModel() {

    val repository: ApplianceStore = KoinHolder.koin.get()
    val gateway: InterstitialTracker = KoinHolder.koin.get()
    private val applianceRepository: ApplianceRepository = KoinHolder.koin.get()

    val applianceId: String = savedState["applianceId"] ?: ""

    /**
     * Computed during construction, before the init block runs, from the id above; the cast throws
     * if the stored state is not an AppState.
     */
    val applianceState =
        (applianceRepository.repository.get() as AppState).coreState.coreState.findState(applianceId)

    init {
        viewModelScope.launch {
            refreshCoroutine()
        }
    }
}
