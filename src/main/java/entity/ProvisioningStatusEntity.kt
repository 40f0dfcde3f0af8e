package entity

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import kotlinx.serialization.Serializable

/**
 * The answer to a provisioning status query (CallType.ECP_NIU_PROVISIONING_STATUS): the status
 * [data] the cloud holds for the appliance. Wire names are the property names (placeholder).
 */
@Serializable
data class ProvisioningStatusEntity(val data: ProvisioningStatusData? = null) : OcpResponse {
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS
}

/** When the cloud's provisioning status was written ([timestamp], epoch seconds). */
@Serializable
data class ProvisioningStatusData(val timestamp: Long? = null)
