package app.provisioning.model

/** The appliance being provisioned. */
class ProvisioningAppliance {
    /**
     * Whether the appliance's setup has the extra step (a longer flow). No file says which
     * appliances have it, so none has (placeholder, CYCLE.md ruling 2).
     */
    val supportsExtraStep: Boolean get() = false
}
