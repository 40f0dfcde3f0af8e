/*
 * Holds the bus name, port and provider for an enrollment request.
 */
package app.provisioning.alljoyn

import app.niu.ProvisioningRequest

data class AJEnrollRequest(
        val busName: String,
        val port: Short,
        val provider: String
) : ProvisioningRequest
