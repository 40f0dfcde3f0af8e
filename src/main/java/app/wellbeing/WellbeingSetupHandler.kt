package app.wellbeing

import app.provisioning5.ActionHandler
import app.setup2.ApplianceState
import app.setup2.SetupFlowReducer
import app.setupstyle.SetupStyle
import app.wellbeing.reducer.Action2

/** The setup steps of the legacy Wellbeing appliances (over Bluetooth), in [style]: the add-appliance flow's steps. */
class WellbeingSetupHandler(val style: SetupStyle) : ActionHandler {
    override fun handle(state: ApplianceState, action: Action2): ApplianceState = SetupFlowReducer.reduce(state, action)
}
