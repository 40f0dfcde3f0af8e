/*
 * WarrantyClient fulfils WarrantyApi by turning each call into one CloudCalls.call on the shared
 * AuthApiClient. Each call passes the HTTP method, a path built from its arguments, the caller's
 * access token and the kotlinx serializer for the entity the answer is decoded into. No state is
 * kept between calls, so they can run in any order. Only the list call sends a body.
 */
package repos

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import warranty.entity.ExtendedWarrantyConfigEntity
import warranty.entity.WarrantyDetailsEntity
import warranty.entity.WarrantyInfoEntity
import warranty.entity.WarrantyTermsAndConditionsEntity

/**
 * The cloud's warranty service at the configured base address. No file gives the paths, so each
 * call goes under its own name (placeholders):
 * GET `/getExtendedWarrantyConfig/{applianceId}?serialNumber=&modelNumber=`,
 * `/getWarrantDetails/{applianceId}`, `/getWarrantyInfo/{applianceId}`,
 * `/getWarrantyTermsAndConditions/{applianceId}?serialNumber=&modelNumber=`, and
 * POST `/getWarrantyInfosList` with the appliance ids.
 */
class WarrantyClient(private val client: AuthApiClient) : WarrantyApi {
    /**
     * The appliance id is the last path segment, and the serial and model numbers go into the
     * query string as given. For example, id A1, serial S7 and model M2 give
     * /getExtendedWarrantyConfig/A1?serialNumber=S7&modelNumber=M2.
     */
    override suspend fun getExtendedWarrantyConfig(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<ExtendedWarrantyConfigEntity> = CloudCalls.call(
        client, HttpMethod.GET, "/getExtendedWarrantyConfig/$applianceId?serialNumber=$serialNumber&modelNumber=$modelNumber",
        accessToken, ExtendedWarrantyConfigEntity.serializer(),
    )

    /**
     * A GET with only the appliance id in the path; the answer is decoded as one
     * WarrantyDetailsEntity.
     */
    override suspend fun getWarrantDetails(accessToken: String, applianceId: String): ApiResponse<WarrantyDetailsEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/getWarrantDetails/$applianceId", accessToken, WarrantyDetailsEntity.serializer())

    override suspend fun getWarrantyInfo(accessToken: String, applianceId: String): ApiResponse<WarrantyInfoEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/getWarrantyInfo/$applianceId", accessToken, WarrantyInfoEntity.serializer())

    /**
     * The ids travel as a JSON array of strings in the body, so ["a","b"] for two ids and [] for
     * none. ListSerializer decodes the answer as a list of WarrantyInfoEntity.
     */
    override suspend fun getWarrantyInfosList(
        accessToken: String,
        applianceIds: ArrayList<String>,
    ): ApiResponse<List<WarrantyInfoEntity>> = CloudCalls.call(
        client, HttpMethod.POST, "/getWarrantyInfosList", accessToken, ListSerializer(WarrantyInfoEntity.serializer()),
        JsonArray(applianceIds.map { JsonPrimitive(it) }),
    )

    /**
     * This builds the same query as getExtendedWarrantyConfig under its own path, and the answer
     * is decoded as a WarrantyTermsAndConditionsEntity.
     */
    override suspend fun getWarrantyTermsAndConditions(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<WarrantyTermsAndConditionsEntity> = CloudCalls.call(
        client, HttpMethod.GET, "/getWarrantyTermsAndConditions/$applianceId?serialNumber=$serialNumber&modelNumber=$modelNumber",
        accessToken, WarrantyTermsAndConditionsEntity.serializer(),
    )
}
