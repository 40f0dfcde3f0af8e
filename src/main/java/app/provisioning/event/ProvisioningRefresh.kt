package app.provisioning.event

import app.wellbeing.reducer.Action2

/**
 * The action that asks the provisioning screens to refresh from the current state; it carries nothing.
 */
object ProvisioningRefresh : Action2
