/*
 * Serializable provisioning request with one certificate field; the no-argument constructor fills
 * it with "GET".
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
data class CertificateRequest(
    val certificate: String
) : ProvisioningRequest {
    constructor() : this("GET")

    companion object
}
