package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.ApplianceLookup
import app.support.ValueSupplier
import appliance.oven.OvenStatus
import appliance.oven.cavities
import bf.OvenCavityRecipeViewState
import bf.OvenRecipeViewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The recipe state of each cavity of the oven named in the saved state: each cavity offers the
 * app's recipe library (as app.screens2's oven screen gives it), none while the oven is unknown.
 */
class CavityRecipeViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {

    private val applianceLookup: ApplianceLookup = get()

    val uiState: StateFlow<OvenRecipeViewState> = (savedState.get<String>("applianceId")
        ?.let { applianceLookup.getAppliance(it) }
        ?: flowOf(null)
    ).map { outcome ->
        ((outcome as? ValueSupplier<*>)?.get() as? OvenStatus)?.let { oven ->
            OvenRecipeViewState(oven.cavities.associate { it.position to OvenCavityRecipeViewState(true, false, false, emptyList()) })
        } ?: OvenRecipeViewState.EMPTY
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OvenRecipeViewState.EMPTY)
}
