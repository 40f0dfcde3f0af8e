/*
 * Implements ProvisioningApi by sending each call through CloudCalls on one AuthApiClient. Each
 * call is a GET or POST to an ApplianceEndpoint path filled in by format with the call's
 * arguments, and the access token is passed along. Typed answers are decoded with the entity's
 * serializer, and POST bodies are encoded with CloudCalls.json. Calls whose body is not needed go
 * through CloudCalls.text and are reduced by unit to success or the error. getRandomHash also
 * reads text, then unwraps it.
 */
package app.provisioning

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.provisioning.entity.ApplianceRegistration
import app.provisioning.entity.CloudAgentPayload
import app.provisioning.entity.EnrollPayload
import app.provisioning.entity.EnrolmentProvider
import app.provisioning.entity.OCPProvisioningStatusEntity
import app.provisioning.entity.PostApplianceRespEntity
import app.provisioning.entity.ProvisioningInfoEntity
import app.provisioning.entity.ProvisioningStatus
import app.provisioning.entity.ValidatePncIdEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * The appliance cloud's provisioning calls at the configured base address, on the paths of
 * [ApplianceEndpoint]. Validating a product number has no path there, so it goes under the call's
 * own name (placeholder): GET `/validatePncId/{pncId}`.
 */
class ProvisioningClient(private val client: AuthApiClient) : ProvisioningApi {

    override suspend fun getOcpProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<OCPProvisioningStatusEntity> =
        CloudCalls.call(client, HttpMethod.GET, ApplianceEndpoint.OCP_PROVISIONING_STATUS.format(applianceId), accessToken, OCPProvisioningStatusEntity.serializer())

    /**
     * format receives the ids as pncId, serialNumber, macAddress, elc, which is not the parameter
     * order; keep it in step with PROVISIONING_INFO's placeholders.
     */
    override suspend fun getProvisioningInfo(
        accessToken: String?,
        pncId: String,
        elc: String,
        serialNumber: String,
        macAddress: String,
    ): ApiResponse<ProvisioningInfoEntity> = CloudCalls.call(
        client, HttpMethod.GET, ApplianceEndpoint.PROVISIONING_INFO.format(pncId, serialNumber, macAddress, elc), accessToken,
        ProvisioningInfoEntity.serializer(),
    )

    override suspend fun getProvisioningStatus(accessToken: String?, applianceId: String): ApiResponse<ProvisioningStatus> =
        CloudCalls.call(client, HttpMethod.GET, ApplianceEndpoint.PROVISIONING_STATUS.format(applianceId), accessToken, ProvisioningStatus.serializer())

    /** The random hash of [pncId]: the answer's text (a JSON string is taken as its content). */
    override suspend fun getRandomHash(accessToken: String?, pncId: String): ApiResponse<String> {
        // Fetched as raw text, because the body may be a bare hash or a JSON-quoted string.
        val answer = CloudCalls.text(client, HttpMethod.GET, ApplianceEndpoint.RANDOM_HASH.format(pncId), accessToken)
        // A failed call has no data, so its text answer is returned as it is, keeping its error.
        val text = answer.data ?: return answer
        // A body "\"abc\"" parses to a string primitive and gives abc. A number such as 123 is not
        // a string and stays "123". Text that does not parse falls back to the raw text through
        // runCatching.
        val hash = runCatching { (Json.parseToJsonElement(text) as? JsonPrimitive)?.takeIf { it.isString }?.content }.getOrNull() ?: text
        return ApiResponse(null, hash, true)
    }

    /**
     * format() is called without arguments because this path takes no ids.
     */
    override suspend fun postAppliance(accessToken: String?, data: ApplianceRegistration): ApiResponse<PostApplianceRespEntity> =
        CloudCalls.call(client, HttpMethod.POST, ApplianceEndpoint.APPLIANCE_REGISTRATION_V2.format(), accessToken, PostApplianceRespEntity.serializer(), CloudCalls.json(data))

    override suspend fun enrollAppliance(accessToken: String?, data: EnrollPayload): ApiResponse<PostApplianceRespEntity> =
        CloudCalls.call(client, HttpMethod.POST, ApplianceEndpoint.ENROLL_OCP_APPLIANCE.format(), accessToken, PostApplianceRespEntity.serializer(), CloudCalls.json(data))

    /**
     * The enrolment provider is sent as a JSON body, and unit discards whatever text comes back.
     */
    override suspend fun postEnrolmentProvider(accessToken: String?, applianceId: String, enrolmentProvider: EnrolmentProvider): ApiResponse<Unit> =
        unit(CloudCalls.text(client, HttpMethod.POST, ApplianceEndpoint.UPDATE_ENROLMENT_PROVIDER.format(applianceId), accessToken, CloudCalls.json(enrolmentProvider)))

    override suspend fun startCloudAgent(accessToken: String?, data: CloudAgentPayload): ApiResponse<Unit> =
        unit(CloudCalls.text(client, HttpMethod.POST, ApplianceEndpoint.CLOUD_AGENT_ENDPOINT.format(), accessToken, CloudCalls.json(data)))

    /**
     * The one path built here by string template instead of taken from ApplianceEndpoint.
     */
    override suspend fun validatePncId(accessToken: String?, pncId: String): ApiResponse<ValidatePncIdEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/validatePncId/$pncId", accessToken, ValidatePncIdEntity.serializer())

    /**
     * On success the body is ignored and Unit is the data; on failure errorResponse is kept with
     * no data.
     */
    private fun unit(answer: ApiResponse<String>): ApiResponse<Unit> =
        if (answer.success) ApiResponse(null, Unit, true) else ApiResponse(answer.errorResponse, null, false)
}
