package app.appliance.model

import app.provisioning.entity.ProvisioningRequest

/** The provisioning request of an appliance being enrolled, as the provisioning action carries it. */
data class StateWrapper(val request: ProvisioningRequest)
