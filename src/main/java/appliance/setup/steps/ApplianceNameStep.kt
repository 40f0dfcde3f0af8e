package appliance.setup.steps

import app.wellbeing.reducer.Action2

/** Setup step: the user names the appliance; [name] is the one the appliance already has. */
data class ApplianceNameStep(val name: String) : Action2
