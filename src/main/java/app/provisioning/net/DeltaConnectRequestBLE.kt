/*
 * Serializable provisioning request holding an SSID, a password and a cloud value, all plain
 * strings.
 */
package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

@Serializable
internal data class DeltaConnectRequestBLE(
    val ssid: String,
    val password: String,
    val cloud: String,
) : ProvisioningRequest
