/*
 * Serializable provisioning request whose single command field is set to "scan" by the no-argument
 * constructor.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
data class DeltaWifiScanRequest(
    val command: String
) : ProvisioningRequest {
    constructor() : this("scan")

    companion object
}
