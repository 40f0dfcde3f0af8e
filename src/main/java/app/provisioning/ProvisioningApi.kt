/*
 * Declares, as suspending functions, the cloud calls that provisioning an appliance makes:
 * product-number checks, provisioning info and status, a random hash, registration, enrolment and
 * cloud-agent start. Each call takes a nullable access token, and ProvisioningClient implements
 * them over an AuthApiClient. Failures come back inside the ApiResponse, not as thrown errors.
 * postEnrolmentProvider and startCloudAgent answer only success or an error.
 */
package app.provisioning

import app.api.ApiResponse
import app.provisioning.entity.ApplianceRegistration
import app.provisioning.entity.CloudAgentPayload
import app.provisioning.entity.EnrollPayload
import app.provisioning.entity.EnrolmentProvider
import app.provisioning.entity.OCPProvisioningStatusEntity
import app.provisioning.entity.PostApplianceRespEntity
import app.provisioning.entity.ProvisioningInfoEntity
import app.provisioning.entity.ProvisioningStatus
import app.provisioning.entity.ValidatePncIdEntity

/**
 * The provisioning calls of the appliance cloud, each made with the user's [accessToken] and
 * answered as an [ApiResponse].
 */
interface ProvisioningApi {
    suspend fun getOcpProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<OCPProvisioningStatusEntity>

    /**
     * Takes four ids of the appliance; ProvisioningClient passes them to the path as pncId,
     * serialNumber, macAddress, elc.
     */
    suspend fun getProvisioningInfo(
        accessToken: String?,
        pncId: String,
        elc: String,
        serialNumber: String,
        macAddress: String,
    ): ApiResponse<ProvisioningInfoEntity>

    suspend fun getProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<ProvisioningStatus>

    suspend fun getRandomHash(accessToken: String?, pncId: String): ApiResponse<String>

    /**
     * Registering and enrolling both answer a PostApplianceRespEntity, each sending its payload as
     * the request body.
     */
    suspend fun postAppliance(accessToken: String?, data: ApplianceRegistration): ApiResponse<PostApplianceRespEntity>

    suspend fun enrollAppliance(accessToken: String?, data: EnrollPayload): ApiResponse<PostApplianceRespEntity>

    /**
     * Answers Unit on success; the response text is dropped.
     */
    suspend fun postEnrolmentProvider(accessToken: String?, applianceId: String, enrolmentProvider: EnrolmentProvider): ApiResponse<Unit>

    suspend fun startCloudAgent(accessToken: String?, data: CloudAgentPayload): ApiResponse<Unit>

    suspend fun validatePncId(accessToken: String?, pncId: String): ApiResponse<ValidatePncIdEntity>
}
