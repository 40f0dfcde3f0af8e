/*
 * Holds the bus name and port to target for a Wi-Fi scan request.
 */
package app.provisioning.alljoyn

import app.niu.ProvisioningRequest

data class AJWifiScanRequest(
        val busName: String,
        val port: Short
) : ProvisioningRequest
