/*
 * Serializable provisioning request carrying one password string for the appliance.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
data class AppliancePasswordRequest(
    val password: String
) : ProvisioningRequest {
    companion object
}
