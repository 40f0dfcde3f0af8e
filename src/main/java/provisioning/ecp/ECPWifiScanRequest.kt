/*
 * Asks the module to scan for Wi-Fi networks, sending "scan" as the single command by default.
 */
package provisioning.ecp

import app.niu.OcpRequest
import kotlinx.serialization.Serializable

@Serializable
data class ECPWifiScanRequest(
    val command: String = "scan",
) : OcpRequest {

    val echoCommand: String = command

    override val commands: List<String>
        get() = listOf(command)
}
