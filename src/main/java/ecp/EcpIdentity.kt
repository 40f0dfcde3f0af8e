package ecp

import config.CloudZone
import kotlinx.serialization.Serializable

/** What identifies an appliance to the cloud: its id. */
interface ApplianceIdentity {
    fun applianceId(): String?
}

/** An appliance's cloud identity: its [applianceId] and the cloud [zone] it is provisioned to. */
data class CloudIdentity(val applianceId: String?, val zone: CloudZone)

/** The request for the provisioning status of the appliance [applianceId]. */
@Serializable
data class ProvisioningStatusRequest(val applianceId: String) : app.niu.ProvisioningRequest
