package provisioning.ecp

import app.appliance.model.ApplianceType
import app.codec.Region
import app.ocp.OcpNiuEventType
import appliance.ConnectionState

/**
 * What a provisioning-generation module's get-info reply (ECPGetInfoProv2) tells the setup: its
 * firmware, the access point it opens, whether the setup may go on, which cloud it joins in a
 * region, and the identity that onboarding registers.
 */
interface ProvisioningInfo {
    /** The module reports a firmware ANC. */
    fun hasFwAnc(): Boolean

    fun fwVersion(): String?

    /** The reply as it may be logged (no secrets). */
    fun describeConnectivityNode(): String

    /** The name of the access point the module opens. */
    fun apSsidName(): String?

    /** The setup may go on with this reply. */
    fun canContinue(): Boolean

    /** The cloud the module must connect to in [region]; null when the reply does not say. */
    fun cloudAccountState(region: Region): AccountAlertState?

    /** The outcome the reply stands for. */
    fun eventType(): OcpNiuEventType

    /** The module's connection, from its board type. */
    fun connectionState(): ConnectionState

    /** The module speaks the second cloud interface. */
    val isV2: Boolean

    /** The identity of the appliance that onboarding registers. */
    val identity: ApplianceIdentity2?

    /** The module's Wi-Fi (station) address. */
    fun staMacAddress(): String?
}

/**
 * The identity of an appliance as a provisioning-generation module reports it: [modelNumber]
 * (product number code), [model] (variant code), [serialNumber], the module's Wi-Fi address
 * ([hardwareAddress]), the appliance type ([dsn]) and the module's [connectionState]; the shape
 * ECPGetInfoProv2 builds, beside appliance.ApplianceIdentity.
 */
data class ApplianceIdentity2(
    val modelNumber: String,
    val model: String,
    val serialNumber: String,
    val hardwareAddress: String?,
    val dsn: ApplianceType?,
    val connectionState: ConnectionState,
) : OnboardingInfo

/** The appliance type named by the second field of an appliance structure string (see app.ui10.parseSecondField). */
internal fun String?.parseSecondField(): ApplianceType = app.ui10.parseSecondField(this)
