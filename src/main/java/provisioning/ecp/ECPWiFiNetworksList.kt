/*
 * Carries the networks a module reported under "networkList", always reports success, is never
 * retryable, and logs each network through its own log form.
 */
package provisioning.ecp

import app.niu.OcpResponse
import app.wellbeing.reducer.LoggableResponse
import app.ocp.OcpNiuEventType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ECPWiFiNetworksList(
    @SerialName("networkList")
    val list: List<WifiNetwork> = emptyList()
) : OcpResponse, LoggableResponse {

    /** The networks found, as the setup dispatcher names them. */
    val networkList: List<WifiNetwork>
        get() = list

    override val status: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS

    override fun isRetryable() = false

    override fun toLogString(): String {
        val allNetworks = list.joinToString(", ") { it.toLogString() }
        // Swaps the default list text in the data class string for the joined network log forms,
        // giving for example list=[a, b].
        return toString().replace("list=$list", "list=[$allNetworks]")
    }
}
