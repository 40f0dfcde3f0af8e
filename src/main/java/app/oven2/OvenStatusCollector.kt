/*
 * Starts appliance observation: marks the state as loading, tracks the expanded screen, then
 * passes every update to handleApplianceUpdate and then to onOvenResult.
 */
package app.oven2

import appliance.cooking.ui.AnalyticsScreen
import kotlinx.coroutines.flow.onEach

internal suspend fun OvenExpandedViewModel.observeOven() {
    if (applianceId == null) return
    updateState(currentState.copy(isLoading = true))
    screenAnalytics.trackScreen(applianceId, AnalyticsScreen.EXPANDED_VIEW)
    observeApplianceUseCase(applianceId)
        .onEach { handleApplianceUpdate(it) }
        .collect { onOvenResult(it) }
}
