package app.api

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

/**
 * The body of a provisioning status query: the cloud id of the appliance whose provisioning
 * status is asked for (app/connectivity/StatusPollingCoroutine.kt sends it with
 * CallType.OCP_NIU_PROVISIONING_STATUS).
 */
@Serializable
data class ApplianceId(val applianceId: String) : ProvisioningRequest
