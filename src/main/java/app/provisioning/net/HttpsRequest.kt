/*
 * Serializable provisioning request that carries only a URL string.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
internal data class HttpsRequest(val url: String) : ProvisioningRequest
