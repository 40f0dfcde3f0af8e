/*
 * Turns the product-setup actions into alert states for the current appliance. SendingUpdateAction
 * and DownloadUpdateAction each get an alert built from a title key and a body key, ReadyAction
 * restores the provider's no-alert state, and everything else is delegated to the base handler,
 * which shares the same state provider.
 */
package app.dispatch5

import app.provisioning4.ApplianceSetupHandler2 as ApplianceSetupHandler
import app.connection.WifiSetupStateProvider
import app.setup2.ApplianceState
import app.setup2.DownloadUpdateAction
import app.setup2.ReadyAction
import app.setup2.SendingUpdateAction
import app.wellbeing.reducer.Action2
import app.api.Keys
import app.setup.CavityPhase
import app.setup.DeleteRoutineContinuation
import app.appliance21.Deserializer

class ProductSetupReducer(
    val stateProvider: WifiSetupStateProvider
) : ApplianceSetupHandler(stateProvider),
    Deserializer {

    override fun reduce(oldState: ApplianceState, action: Action2): ApplianceState {
        // The identifier comes from the old state's screen flow, so every alert stays bound to the
        // appliance already on screen.
        val applianceIdentifier = oldState.screenFlow.applianceIdentifier
        // ProductSetupHandler pairs with these cases: it returns ReadyAction five seconds after
        // DownloadUpdateAction, clearing the download alert shown here.
        return when (action) {
            is SendingUpdateAction -> withAlertState(
                CavityPhase(
                    Keys.keyOf("ProductSetup_SendingUpdate_Title"),
                    Keys.keyOf("ProductSetup_SendingUpdate_Body")
                ),
                oldState, applianceIdentifier, true
            )
            is DownloadUpdateAction -> withAlertState(
                DeleteRoutineContinuation(
                    Keys.keyOf("ProductSetup_DownloadUpdate_Title"),
                    Keys.keyOf("ProductSetup_DownloadUpdate_Body")
                ),
                oldState, applianceIdentifier, true
            )
            is ReadyAction -> withAlertState(stateProvider.noAlertState, oldState, applianceIdentifier, true)
            else -> super.reduce(oldState, action)
        }
    }
}
