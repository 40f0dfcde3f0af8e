package provisioning.ecp

import app.ocp.OcpNiuEventType
import ocp.NiuGeneration
import region.ApplianceStateUpdate

/**
 * What an appliance's communication module says about itself over ECP, in the shape each module
 * generation reports it (see ECPGetInfoGen2, ECPGetInfoNiuX): how to log it, its software and
 * model, the Wi-Fi it saw, its generation, and the identity that onboarding registers.
 */
interface EcpInfo {
    /** The reply as it may be logged (no secrets). */
    val description: String

    /** The reply is an interim one; ask again. */
    val isTemporary: Boolean

    /** The request may be repeated after this reply. */
    val isRetryable: Boolean

    val swVersion: String?

    /** The name of the Wi-Fi network the module reports, decoded where the module encodes it. */
    val decodedSsid: String?

    val modelNumber: String

    /** The cloud the appliance must connect to in this region; null when the reply does not say. */
    fun getRegionEndpoint(region: ApplianceStateUpdate): AccountAlertState?

    /** The outcome the reply stands for. */
    val resultStatus: OcpNiuEventType

    val deviceGeneration: NiuGeneration

    /** The app can onboard this module. */
    val isSupported: Boolean

    /** The identity of the appliance that onboarding registers. */
    fun toProvisioningInfo(): MenuOptionKindD
}

/** A module reply that carries the module's Wi-Fi hardware address. */
interface WifiInfoProvider {
    val macAddress: String?
}

/** The identity of an appliance that onboarding registers with the cloud. */
interface OnboardingInfo

/** The identity an ECP reply gives for onboarding; the same thing as [OnboardingInfo]. */
typealias MenuOptionKindD = OnboardingInfo

/** The cloud an appliance's module must connect to. */
enum class CloudType {
    REGULAR_AWS,
    US_AWS,
}

/** The cloud an ECP reply names for a region; the same thing as [CloudType]. */
typealias AccountAlertState = CloudType
