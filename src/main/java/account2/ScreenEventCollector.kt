/*
 * Dispatches two actions when the app state has no country, then collects the action handler's
 * account settings into a navigation handler built on the router.
 */
package account2

import androidx.compose.runtime.MutableState
import app.account2.WellbeingDehumidifierAlertEntity
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.linking.NavigationEventHandler
import app.navigation.ScreenRouter
import app.provisioning3.ApplianceDisconnect

// Dispatches both actions when no country is set, then collects the settings flow
class ScreenEventCollector(
    private val eventChannel: ActionViewModel,
    private val stateHolder: MutableState<AppState>,
    private val flow: ScreenRouter
) {
    suspend fun collect() {
        // The country is read once, before collecting starts, so a country set or cleared later
        // does not trigger the dispatches again.
        if (stateHolder.value.coreState.location.country == null) {
            eventChannel.dispatch(WellbeingDehumidifierAlertEntity)
            eventChannel.dispatch(ApplianceDisconnect)
        }

        val settings = eventChannel.actionHandler.accountSettings
        settings.collect(NavigationEventHandler(flow, 2))
    }
}
