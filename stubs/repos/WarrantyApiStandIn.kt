// Stand-in, not app code: the cloud's warranty service (repos.WarrantyApi), which is not rebuilt
// here. No request reaches the cloud: every call answers unsuccessful, with no data and an error
// that says so.
package repos

import app.api.ApiResponse
import app.api.ErrorResponse
import warranty.entity.ExtendedWarrantyConfigEntity
import warranty.entity.WarrantyDetailsEntity
import warranty.entity.WarrantyInfoEntity
import warranty.entity.WarrantyTermsAndConditionsEntity

/** The warranty service in a run without the cloud. */
object WarrantyApiStandIn : WarrantyApi {
    override suspend fun getExtendedWarrantyConfig(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<ExtendedWarrantyConfigEntity> = notAnswered("getExtendedWarrantyConfig", applianceId)

    override suspend fun getWarrantDetails(accessToken: String, applianceId: String): ApiResponse<WarrantyDetailsEntity> =
        notAnswered("getWarrantDetails", applianceId)

    override suspend fun getWarrantyInfo(accessToken: String, applianceId: String): ApiResponse<WarrantyInfoEntity> =
        notAnswered("getWarrantyInfo", applianceId)

    override suspend fun getWarrantyInfosList(
        accessToken: String,
        applianceIds: ArrayList<String>,
    ): ApiResponse<List<WarrantyInfoEntity>> = notAnswered("getWarrantyInfosList", applianceIds.joinToString())

    override suspend fun getWarrantyTermsAndConditions(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<WarrantyTermsAndConditionsEntity> = notAnswered("getWarrantyTermsAndConditions", applianceId)

    private fun <T> notAnswered(call: String, subject: String): ApiResponse<T> =
        ApiResponse(ErrorResponse("$call failed for $subject: the warranty service is not available", 0), null, false)
}
