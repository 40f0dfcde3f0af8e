package app.appliance.state

import app.appliance.model.Appliance
import app.wellbeing.reducer.Action2

/** A new state of [appliance] was received. */
data class ApplianceStateAction(val appliance: Appliance) : Action2
