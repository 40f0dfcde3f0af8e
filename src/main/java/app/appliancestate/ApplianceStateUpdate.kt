package app.appliancestate

import app.setup2.SetupProgress
import app.wellbeing.reducer.Action2

/** The appliance being set up reported where it stands ([state]). */
data class ApplianceStateUpdate(val state: SetupProgress) : Action2
