package app.enroll

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

/**
 * The body of the OCP enrol and register calls (CallType.OCP_NIU_ENROLL_AND_REGISTER): the
 * appliance and its cloud details, as app.appliance.reducer.NiuProvisioningFlow builds it from the
 * cloud state, under the title the user gave the appliance.
 */
@Serializable
data class EnrollPayload(
    val applianceId: String,
    val serialNumber: String,
    val vendorBrandName: String,
    val nickName: String,
    val confirmationId: String? = null,
) : ProvisioningRequest
