package app.niu.model

import app.niu.OcpRequest
import kotlinx.serialization.Serializable

/**
 * The body of the ECP connect call of an appliance that connects through the app's environment
 * rather than with its appliance key: the home network's password and name (encoded by the caller),
 * its security type and the key of the environment the app talks to.
 * Field names are the code's own names (placeholders).
 */
@Serializable
data class EnvironmentConnectRequest(
    val password: String,
    val ssid: String,
    val security: String,
    val environment: String,
    val command: String = "connect",
) : OcpRequest {
    override val commands: List<String>
        get() = listOf(command)
}
