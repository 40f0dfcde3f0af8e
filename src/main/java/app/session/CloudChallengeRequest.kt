package app.session

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

/**
 * The cloud call that asks for the challenge an appliance signs during OCP provisioning: the
 * appliance's product number, E-number, serial number and Wi-Fi MAC address (without separators).
 */
@Serializable
data class CloudChallengeRequest(
    val pnc: String,
    val eNumber: String,
    val feNumber: String,
    val wifiMac: String,
) : ProvisioningRequest
