package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the flow goes on with the appliance [applianceId] once the network step is done. */
data class ContinueSetup(val applianceId: String) : Action2
