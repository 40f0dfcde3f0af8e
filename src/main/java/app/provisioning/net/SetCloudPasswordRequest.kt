/*
 * Serializable provisioning request carrying a password string and an unsigned cloud ID.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
internal data class SetCloudPasswordRequest(val password: String, val cloudId: UInt) :
    ProvisioningRequest
