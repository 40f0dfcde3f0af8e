/*
 * Models the appliance's provisioning status reply and answers the ProvisioningInfo queries from
 * it. Most answers read connectivityNode and yield null or false when it is absent. The first
 * digit of the progress string decides whether canContinue applies its status checks. The node's
 * firmware and interface version choose the account alert state.
 */
package provisioning.ecp
import app.ocp.OcpNiuEventType

import app.errors2.ECPAndOCPOnboardingStatusCode
import app.errors2.ECPConnectStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.codec.Region
import appliance.ConnectionState
import provisioning.ecp.ApplianceIdentity2 as ApplianceIdentity

/**
 * Neither the constructor nor copy can be called from outside the class.
 */
@Serializable
@ConsistentCopyVisibility
data class ECPGetInfoProv2 private constructor(
    @SerialName("APPLIANCE_INFO") val calneTec: CalneTec,
    @SerialName("CONNECTIVITY_NODE") val connectivityNode: ConnectivityNode? = null,
    @SerialName("CLOUD_CONNECTION") private val cloudConnections: List<CloudConnection>? = null,
    @SerialName("UAR_SUPPORT") private val uarSupport: String? = null,
    @SerialName("AP_MODE") val apMode: String? = null,
    @SerialName("PROVISIONING_TIME_REMAINING") val timeRemaining: String? = null,
    @SerialName("PROVISIONING_PROGRESS") val progressString: String? = null,
) : ProvisioningInfo {
    /**
     * Only the first list entry is used; null when the list is null or empty.
     */
    val cloudConnection = cloudConnections?.firstOrNull()
    /**
     * Step comes from the first character only, so "12..." gives 1. Null when the string is null
     * or empty, or starts with a non-digit.
     */
    val provisioningStep = progressString?.firstOrNull()?.digitToIntOrNull()

    /** The onboarding step the appliance reports, as the provisioning workflow names it ([provisioningStep]). */
    val onboardingStep: Int? get() = provisioningStep

    /** The appliance's cloud enrollment: its cloud connection. */
    val enrollment: CloudConnection? get() = cloudConnection

    /** The appliance's onboarding: its connectivity node, which reports the onboarding status. */
    val onboardingState: ConnectivityNode? get() = connectivityNode

    /** The provisioning time left, as the appliance sends it. */
    val timeout: String? get() = timeRemaining
    override fun hasFwAnc() = connectivityNode?.fwAnc != null

    override fun fwVersion() = connectivityNode?.fwVersion

    /**
     * Swaps the node's default text inside this object's toString for describeStaSsidName(); the
     * match works because data class toString prints the node as connectivityNode= followed by its
     * own toString.
     */
    override fun describeConnectivityNode(): String {
        val connectivityNodeStr = connectivityNode?.describeStaSsidName() ?: "null"
        return toString().replace(
            "connectivityNode=$connectivityNode",
            "connectivityNode=$connectivityNodeStr",
        )
    }

    override fun apSsidName() = connectivityNode?.apSsidName

    override fun canContinue() =
        // Before step 9 provisioning can always continue
        if (provisioningStep == null || provisioningStep >= 9) {
            // From step 9 on, or when no step can be read, continuing needs the onboarding status
            // or the cloud connect status to be RUNNING; for example, progress "9" with neither
            // RUNNING gives false.
            connectivityNode?.ecpOnboardingStatusCode == ECPAndOCPOnboardingStatusCode.RUNNING ||
                cloudConnection?.ecpConnectStatusCode == ECPConnectStatusCode.RUNNING
        } else {
            true
        }

    /**
     * Null when there is no connectivity node.
     */
    override fun cloudAccountState(region: Region) =
        connectivityNode?.let {
            when {
                // This check comes first, so a listed firmware in Region.US gives US_AWS even when
                // the interface version is v2.
                it.fwVersion in listOf<String?>("v1.3.2_srac", "v1.3.5_srac") &&
                    region == Region.US
                -> AccountAlertState.US_AWS

                // Any interface version other than v2, including null, gives REGULAR_AWS; only v2
                // outside the US firmware case reaches null.
                it.cloudInterfaceVersion != "v2" -> AccountAlertState.REGULAR_AWS

                else -> null
            }
        }

    override fun eventType() = OcpNiuEventType.SUCCESS

    /**
     * With no node, null is passed as the board type.
     */
    override fun connectionState(): ConnectionState = ConnectionState.parse(connectivityNode?.boardType)

    override val isV2
        get() = connectivityNode?.cloudInterfaceVersion == "v2"

    /**
     * Although typed nullable, this getter returns a new non-null instance on every access; only
     * the MAC address and connection state depend on the connectivity node.
     */
    override val identity: ApplianceIdentity?
        get() =
            ApplianceIdentity(
                calneTec.pnc,
                calneTec.elc,
                calneTec.serial,
                staMacAddress(),
                calneTec.applianceStructString.parseSecondField(),
                connectionState(),
            )

    override fun staMacAddress(): String? = connectivityNode?.staMacAddress
}
