/*
 * Emits ApplianceDefaultAction when the current appliance qualifies for the add-to-favorite
 * suggestion, then rebuilds state through ApplianceStateFunction either way.
 */
package app.care.actions

import app.care.debugmenu.AppState
import screens.selectedAppliance

internal suspend fun CareViewModel.favoriteSuggestionAction(appState: AppState) {
    val appliance = appState.currentAppliance()
    val selectedAppliance = appState.selectedAppliance()
    val isOwner = appState.account.user.isOwner
    val isOffline = appState.offlineState

    // A null appliance or a failed check both compare unequal to true, so no event is emitted.
    if (appliance?.let { shouldShowSuggestAddToFavorite(it).getOrNull() } == true) {
        emitEvent(CareEvent.ApplianceDefaultAction)
    }

    updateState {
        ApplianceStateFunction(
            applianceState = appliance,
            applianceViewModel = this@favoriteSuggestionAction,
            userIsOwner = isOwner,
            isOffline = isOffline,
            career = selectedAppliance,
        )
    }
}
