package app.provisioning4

import app.connection.WifiSetupStateProvider
import app.reducer.SetupReducer
import app.setup.ApplianceSetupScreen
import app.setup2.ApplianceState
import app.setup2.SetupFlowReducer
import app.wellbeing.reducer.Action2

/**
 * ApplianceSetupHandler in the shape that the product setup's reducer (app.dispatch5.ProductSetupReducer)
 * extends: built from the setup's screens ([screens]); it reduces an
 * action as the add-appliance flow does ([SetupFlowReducer]) and shows an alert step of the setup.
 */
open class ApplianceSetupHandler2(private val screens: WifiSetupStateProvider) {
    private val steps = SetupReducer(0, 0)

    /** The state that follows [oldState] once [action] is applied. */
    open fun reduce(oldState: ApplianceState, action: Action2): ApplianceState =
        SetupFlowReducer.reduce(oldState, action)

    /**
     * [alert] shows for the appliance [applianceIdentifier] (SetupReducer.navigateTo); the step that
     * showed goes on the history when [addToHistory].
     */
    fun withAlertState(
        alert: ApplianceSetupScreen,
        state: ApplianceState,
        applianceIdentifier: String,
        addToHistory: Boolean,
    ): ApplianceState = steps.navigateTo(alert, state, applianceIdentifier, addToHistory)
}
