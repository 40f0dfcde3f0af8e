package app.provisioning.model

/** The appliance being provisioned. */
class ProvisioningAppliance(
    /** The name of the appliance's own Wi-Fi network, where known. */
    val ssid: String? = null,
    /** The appliance's cloud details (a delta appliance's DeltaApplianceDetails), where known. */
    val details: Any? = null,
    /** Whether the appliance is set up over Bluetooth. */
    val isBle: Boolean = false,
) {
    /**
     * Whether the appliance's setup has the extra step (a longer flow). No file says which
     * appliances have it, so none has (placeholder, CYCLE.md ruling 2).
     */
    val supportsExtraStep: Boolean get() = false
}
