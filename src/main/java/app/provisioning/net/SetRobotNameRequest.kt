/*
 * Carries a robot name as a serializable provisioning request.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
data class SetRobotNameRequest(val robotName: String) : ProvisioningRequest
