package state

import app.appliance.model.Appliance

/** The state of one appliance's screen: the appliance (state.ApplianceState names the MelroZa states). */
data class ApplianceState2(val appliance: Appliance)
