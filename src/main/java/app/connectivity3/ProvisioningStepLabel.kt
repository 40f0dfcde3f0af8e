package app.connectivity3

import provisioning.ProvisioningStep

/** The readable text of this provisioning step, as the setup status messages show it. */
fun ProvisioningStep.label(): String = value
