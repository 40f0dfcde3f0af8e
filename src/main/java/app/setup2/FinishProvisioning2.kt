package app.setup2

import app.wellbeing.reducer.Action2

/**
 * Provisioning ends, as the action that the provisioning effects emit and check
 * (FinishProvisioning is the finished state of one appliance).
 */
data object FinishProvisioning2 : Action2
