/*
 * Provisioning request with one field, command, which defaults to "close" yet is always encoded
 * and required.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class DeltaCloseRequest(@Required val command: String = "close") : ProvisioningRequest
