/*
 * Serializable provisioning request pairing an SSID and password with an unsigned cloud ID and
 * onboarding flag.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
internal data class DeltaConnectRequestWifi(
    val ssid: String,
    val password: String,
    val cloudId: UInt,
    val onboardingFlag: UInt,
) : ProvisioningRequest
