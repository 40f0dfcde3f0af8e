package app.screens2

import app.actions2.ActionViewModel
import app.boost.ApplianceViewModelBase
import app.boost.BoostUiState
import app.viewmodel2.FlowViewModel

/** The app store behind the action view model, under the name the compiled screens read its state flow by. */
val ActionViewModel.repository: FlowViewModel
    get() = dispatcher

/** The boost screen's current state (the view model's [ApplianceViewModelBase.getState]). */
fun ApplianceViewModelBase.uiState(): BoostUiState = getState() as BoostUiState

/**
 * Sets the restart lambda of a hand-compiled screen's scope where the lambda is a merged Java
 * class that implements Function2 raw (seen from Kotlin with an Any return rather than Unit).
 */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.ScopeUpdateScope.updateScope(block: Function2<*, *, *>) {
    updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/** The app store's state flow, under the name the appliance menu screen selects its appliance from. */
val FlowViewModel.selector: kotlinx.coroutines.flow.MutableStateFlow<app.wellbeing.reducer.State>
    get() = stateFlow
