/*
 * Collects the view model's settings flow into an ApplianceActionHandler built from the nav
 * controller, both ids and the view model; the cast fails unless the view model is a
 * WelveViaLoadSettingsViewModel.
 */
package app.nortevio

import app.actions.ApplianceActionHandler
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

class FetchSettingsCoroutine(
    private val service: NavController,
    private val viewModel: LoadSettingsActions,
    private val applianceId: String,
    private val cavityId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val model = viewModel as WelveViaLoadSettingsViewModel
        model.settingsFlow.collect(ApplianceActionHandler(service, applianceId, cavityId, viewModel))
    }
}
