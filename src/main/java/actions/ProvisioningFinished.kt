package actions

import app.wellbeing.reducer.Action2

/** Store action: the provisioning activity has finished (sent as its closing transition starts). */
data object ProvisioningFinished : Action2
