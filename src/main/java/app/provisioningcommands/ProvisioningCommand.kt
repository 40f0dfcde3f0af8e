package app.provisioningcommands

import app.wellbeing.reducer.Action2

/** A command of the provisioning, reduced by the provisioning reducer. */
interface ProvisioningCommand : Action2
