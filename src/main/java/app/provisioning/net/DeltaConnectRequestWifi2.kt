package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

/**
 * The Wi-Fi connect body in the shape app.appliance22.SetupStepCollector sends it:
 * the network's [ssid] and [password], how long the appliance may take to join it
 * ([hubConnectWifiTimeout], seconds) and its radio [channel] (0: any).
 */
@Serializable
internal data class DeltaConnectRequestWifi2(
    val ssid: String,
    val password: String?,
    val hubConnectWifiTimeout: Int,
    val channel: Int,
) : ProvisioningRequest
