package app.provisioning.model

/** The appliance being provisioned. */
class ProvisioningAppliance
