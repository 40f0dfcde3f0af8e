package app.setup2

import app.wellbeing.reducer.Action2

/** Asks the store to run the provisioning agent for the appliance being set up (app.errorreport.ApplianceErrorReporter). */
object ProvisioningAgentAction : Action2
