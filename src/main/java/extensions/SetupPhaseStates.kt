package extensions

import app.appliance.model2.SetupPhase
import app.setup2.ApplianceState2
import app.setup2.SetApplianceType

/** The state that follows [state] once the setup's appliance type is set to [type]. */
fun withApplianceType(state: ApplianceState2, type: SetupPhase): ApplianceState2 = SetApplianceType(type)
