package app.wellbeing.reducer

import provisioning.ecp.OnboardingInfo

/**
 * The identity that onboarding registers for an appliance that answered over OCP
 * (app.error2.OCPGetInfoResponse.toOnboardingInfo): its product, ELC and serial numbers, the
 * module's hardware address and certificate, and the appliance type.
 */
data class ApplianceSession(
    val pnc: String,
    val elc: String,
    val serialNumber: String,
    val staMacAddress: String,
    val certificate: String?,
    val applianceType: String,
) : OnboardingInfo
