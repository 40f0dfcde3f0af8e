/*
 * Holds optional band and auth string lists under a fixed serial name; a missing list stays null,
 * not empty.
 */
package app.error2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ocp.SupportedNetworkSpecifications")
data class SupportedNetworkSpecifications constructor(
    val band: List<String>? = null,
    val auth: List<String>? = null)
