/*
 * Serializable provisioning request sending one timeZone string as its only field.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneRequest(
    val timeZone: String
) : ProvisioningRequest {
    companion object
}
