/*
 * Dispatches a setup action inside a flow. Save, update, clear and load actions are forwarded to
 * the onboarding handler along with this collector and the setup state. An emit action emits
 * RetryConnection itself when RobotScreens reports the setup as enabled, and ContinueSetup
 * otherwise.
 */
package flow

import app.screens2.RobotScreens
import app.navigation12.OnboardingSupport
import app.setup2.ApplianceEventBase
import app.setup2.ClearAction
import app.setup2.EmitAction
import app.setup2.LoadAction
import app.setup2.SaveAction
import app.setup2.SetupState
import app.setup2.UpdateAction
import kotlinx.coroutines.flow.FlowCollector
import wifi.state.ContinueSetup
import wifi.state.RetryConnection
import wifi.state.RetryConnection.INSTANCE as RetryConnection

suspend fun FlowCollector<Any>.execSetup(action: ApplianceEventBase, handler: OnboardingSupport, setup: SetupState) {
    when (action) {
        is SaveAction -> handler.saveState(this, setup)
        is EmitAction -> emit(if (RobotScreens.isEnabled(setup)) RetryConnection else ContinueSetup)
        is UpdateAction -> handler.updateState(this, setup)
        is ClearAction -> handler.clearState(this, setup)
        is LoadAction -> handler.loadState(this, setup)
    }
}
