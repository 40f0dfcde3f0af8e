/*
 * Carries the appliance ID, pnc and serial, each nullable, as a provisioning request.
 */
package app.provisioning.alljoyn

import app.niu.ProvisioningRequest

data class AJDiscoverRequest(
        val applianceAJID: String?,
        val pnc: String?,
        val serial: String?
) : ProvisioningRequest
