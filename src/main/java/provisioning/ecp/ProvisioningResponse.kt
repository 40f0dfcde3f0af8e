package provisioning.ecp

import app.ocp.OcpNiuEventType
import app.status.OcpBoardType
import region.Region

/**
 * An appliance module's get-info reply over OCP as app.error2.OCPGetInfoResponse gives it: the
 * members it overrides (a missing model gets the members its users use).
 */
interface ProvisioningResponse {
    val boardType: OcpBoardType
    val isCompatible: Boolean
    val isRemote: Boolean
    val isSupported: Boolean
    val apSsidName: String?
    val status: OcpNiuEventType
    val staMacAddress: String
    val remoteVersion: String

    /** The reply as it may be logged (the network name masked). */
    fun describeConnectivityNode(): String

    /** The identity that onboarding registers. */
    fun toOnboardingInfo(): OnboardingInfo

    /** The cloud the appliance connects to in [region]. */
    fun getCloudType(region: Region): CloudType
}
