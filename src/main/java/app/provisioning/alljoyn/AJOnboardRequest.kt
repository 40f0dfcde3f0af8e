package app.provisioning.alljoyn

import app.niu.ProvisioningRequest

/**
 *
 * @property applianceId String
 * @property busName String
 * @property port Short
 * @property ssid String
 * @property passwordHex String
 * @property authTypeID Short
 */
data class AJOnboardRequest(
        val applianceId: String,
        val busName: String,
        val port: Short,
        val ssid: String,
        val passwordHex: String,
        val authTypeID: Short
) : ProvisioningRequest
