package app.niu.model

import app.niu.OcpRequest
import kotlinx.serialization.Serializable

/**
 * The body of the ECP connect call that sends an NIU appliance to the home network: the network's
 * name and password (hex-encoded by the caller), its security type, the appliance key (upper case)
 * and, where the setup sends it, a second copy of the key ([keyToSend]), and the cloud endpoint the
 * appliance connects to (none for a migrating appliance outside the US AWS region).
 * Field names are the code's own names (placeholders).
 */
@Serializable
data class NiuConnectRequest(
    val ssid: String,
    val security: String,
    val password: String,
    val key: String,
    val keyToSend: String? = null,
    val endpoint: String? = null,
    val command: String = "connect",
) : OcpRequest {
    override val commands: List<String>
        get() = listOf(command)
}
