// Stand-in, not app code: the appliance cloud's provisioning calls (app.provisioning.ProvisioningApi),
// which are not rebuilt here. No request reaches the cloud: every call answers unsuccessful, with no
// data and an error that says so.
package app.provisioning

import app.api.ApiResponse
import app.api.ErrorResponse
import app.provisioning.entity.ApplianceRegistration
import app.provisioning.entity.CloudAgentPayload
import app.provisioning.entity.EnrollPayload
import app.provisioning.entity.EnrolmentProvider
import app.provisioning.entity.OCPProvisioningStatusEntity
import app.provisioning.entity.PostApplianceRespEntity
import app.provisioning.entity.ProvisioningInfoEntity
import app.provisioning.entity.ProvisioningStatus
import app.provisioning.entity.ValidatePncIdEntity

/** The provisioning calls in a run without the cloud. */
object ProvisioningApiStandIn : ProvisioningApi {
    override suspend fun getOcpProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<OCPProvisioningStatusEntity> =
        notAnswered("getOcpProvisioningStatus", applianceId)

    override suspend fun getProvisioningInfo(
        accessToken: String?,
        pncId: String,
        elc: String,
        serialNumber: String,
        macAddress: String,
    ): ApiResponse<ProvisioningInfoEntity> = notAnswered("getProvisioningInfo", pncId)

    override suspend fun getProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<ProvisioningStatus> =
        notAnswered("getProvisioningStatus", applianceId)

    override suspend fun getRandomHash(accessToken: String?, pncId: String): ApiResponse<String> =
        notAnswered("getRandomHash", pncId)

    override suspend fun postAppliance(accessToken: String?, data: ApplianceRegistration): ApiResponse<PostApplianceRespEntity> =
        notAnswered("postAppliance", "the appliance")

    override suspend fun enrollAppliance(accessToken: String?, data: EnrollPayload): ApiResponse<PostApplianceRespEntity> =
        notAnswered("enrollAppliance", "the appliance")

    override suspend fun postEnrolmentProvider(accessToken: String?, applianceId: String, enrolmentProvider: EnrolmentProvider): ApiResponse<Unit> =
        notAnswered("postEnrolmentProvider", applianceId)

    override suspend fun startCloudAgent(accessToken: String?, data: CloudAgentPayload): ApiResponse<Unit> =
        notAnswered("startCloudAgent", "the appliance")

    override suspend fun validatePncId(accessToken: String?, pncId: String): ApiResponse<ValidatePncIdEntity> =
        notAnswered("validatePncId", pncId)

    private fun <T> notAnswered(call: String, subject: String): ApiResponse<T> =
        ApiResponse(ErrorResponse("$call failed for $subject: the appliance cloud is not available", 0), null, false)
}
