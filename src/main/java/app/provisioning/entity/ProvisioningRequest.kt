package app.provisioning.entity

/**
 * The registration of a newly set up appliance with the cloud: its [name], id and serial number,
 * the way it was connected and the cookies and certificate that connection gave, and how it is to
 * be registered ([type]). Every field the setup flows do not know yet stays empty.
 */
data class ProvisioningRequest(
    val name: String? = null,
    val applianceId: String? = null,
    val serialNumber: String? = null,
    val generation: Any? = null,
    val connectionMode: ConnectionMode? = null,
    val certificateRawData: String? = null,
    val originalCookie: String? = null,
    val signedCookie: String? = null,
    val type: ApplianceType? = null,
    val pncId: String? = null,
    /** Whether the appliance runs on gas (the setup asks it for hobs and ovens). */
    val isGasAppliance: Boolean? = null,
) : app.niu.ProvisioningRequest {
    /**
     * The registration of a migrated appliance, in the shape the connection step builds it: its
     * name, serial number, type (where it is one) and whether it runs on gas.
     */
    constructor(applianceName: String, applianceSN: String, applianceType: Any?, isGasAppliance: Boolean?) : this(
        name = applianceName,
        serialNumber = applianceSN,
        type = applianceType as? ApplianceType,
        isGasAppliance = isGasAppliance,
    )
}

/** The registration the appliance service posts (the same request). */
typealias ApplianceRegistration = ProvisioningRequest
