/*
 * Builds the favorites button state for each cavity of the appliance named by the saved
 * applianceId. It combines the shared appliance flow with a lock flag and maps both through
 * CavityButtonsLambda, starting from OvenFavoritesViewState.EMPTY.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.AccountUseCase
import app.checkout.models.ApplianceLookup
import app.oven.favorites.OvenFavoritesViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CavityBottomViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {

    private val applianceLookup: ApplianceLookup = get()

    private val favoritesSupexOnboardingEnabled: AccountUseCase = get()

    /**
     * Started eagerly, so the appliance is collected as soon as the view model exists, whether or
     * not the UI subscribes. A missing id gives a constant null, which the lambda maps to EMPTY.
     */
    private val appliance = (savedState.get<String>("applianceId")
        ?.let { applianceLookup.getAppliance(it) }
        ?: flowOf(null)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The lock flag is a new MutableStateFlow(false) that no field keeps, so nothing can change it
     * and it stays false.
     */
    val uiState = combine(
        appliance,
        MutableStateFlow(false),
        CavityButtonsLambda(this)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OvenFavoritesViewState.EMPTY)

}
