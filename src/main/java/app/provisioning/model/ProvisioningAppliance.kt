package app.provisioning.model

/** The appliance being provisioned. */
class ProvisioningAppliance(
    /** The name of the appliance's own Wi-Fi network, where known. */
    val ssid: String? = null,
    /** The appliance's cloud details (a delta appliance's DeltaApplianceDetails), where known. */
    val details: Any? = null,
    /** Whether the appliance is set up over Bluetooth. */
    val isBle: Boolean = false,
    /** The appliance's name, where known. */
    val name: String? = null,
    /** What the setup knows of the appliance's identity, where known. */
    val info: ProvisioningApplianceInfo? = null,
    /** The firmware the appliance reports, where known. */
    val firmware: ProvisioningApplianceFirmware? = null,
    /** The provisioning calls made to the appliance so far (app.appliance22.WellbeingStepHandler reads the latest of a kind). */
    val callHistory: app.ocp.OcpCallHistory = app.ocp.OcpCallHistory(),
    /** The id of the phone that started the appliance's setup, as the appliance recorded it; null where it recorded none. */
    val deviceId: String? = null,
    /** Whether the appliance joined the home Wi-Fi. */
    val wifiConnected: Boolean = false,
    /** Whether the appliance was enrolled with the cloud. */
    val enrolled: Boolean = false,
    /** Whether the appliance was registered with the cloud. */
    val registered: Boolean = false,
    /** Whether the appliance's setup was tried again. */
    val retried: Boolean = false,
) {
    /** A copy with the given fields changed. */
    fun copy(
        ssid: String? = this.ssid,
        details: Any? = this.details,
        isBle: Boolean = this.isBle,
        name: String? = this.name,
        info: ProvisioningApplianceInfo? = this.info,
        firmware: ProvisioningApplianceFirmware? = this.firmware,
        callHistory: app.ocp.OcpCallHistory = this.callHistory,
        deviceId: String? = this.deviceId,
        wifiConnected: Boolean = this.wifiConnected,
        enrolled: Boolean = this.enrolled,
        registered: Boolean = this.registered,
        retried: Boolean = this.retried,
    ): ProvisioningAppliance = ProvisioningAppliance(
        ssid, details, isBle, name, info, firmware, callHistory, deviceId, wifiConnected, enrolled, registered, retried
    )

    /** Whether the appliance is set up over Bluetooth (the provisioning coordinator's name for [isBle]). */
    fun isBleConnection(): Boolean = isBle

    /**
     * Whether the appliance's setup has the extra step (a longer flow). No file says which
     * appliances have it, so none has (placeholder).
     */
    val supportsExtraStep: Boolean get() = false
}

/** The identity of an appliance being provisioned: its id, once known. */
class ProvisioningApplianceInfo(val applianceId: String? = null) {
    fun identifier(): String? = applianceId
}

/** The firmware an appliance being provisioned reports: its version, where known. */
class ProvisioningApplianceFirmware(val version: String? = null)
