package app.provisioning4

import app.provisioning5.ActionHandler
import app.scanner.QrScanner
import app.setup2.ApplianceState
import app.setup2.SetupFlowReducer
import app.wellbeing.reducer.Action2

/**
 * The setup steps of the major ([kind] 0: over the appliance's access point) and OCP ([kind] 1:
 * through the cloud) appliances, with [scanner]'s scan step: the add-appliance flow's steps, which
 * connect each category its way (app.setup2.SetupFlowSteps.connectionOf).
 */
class ApplianceSetupHandler(val scanner: QrScanner, val kind: Int) : ActionHandler {
    override fun handle(state: ApplianceState, action: Action2): ApplianceState = SetupFlowReducer.reduce(state, action)
}
