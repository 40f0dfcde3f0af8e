package app.appliance.actions

import app.appliance.model.Appliance
import app.wellbeing.reducer.Action2

/** An appliance reported a change of itself (its new form is [appliance]). */
data class ApplianceEventAction(val appliance: Appliance) : Action2

/** The user asked to reset [appliance] to its factory settings. */
data class FactoryResetAction(val appliance: Appliance) : Action2
