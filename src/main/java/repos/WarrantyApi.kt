package repos

import app.api.ApiResponse
import warranty.entity.ExtendedWarrantyConfigEntity
import warranty.entity.WarrantyDetailsEntity
import warranty.entity.WarrantyInfoEntity
import warranty.entity.WarrantyTermsAndConditionsEntity

/**
 * The warranty service the warranty repository calls, each request authorised with the user's
 * access token; a response carries the service's entity, or the error when it failed.
 */
interface WarrantyApi {
    suspend fun getExtendedWarrantyConfig(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<ExtendedWarrantyConfigEntity>

    suspend fun getWarrantDetails(accessToken: String, applianceId: String): ApiResponse<WarrantyDetailsEntity>

    suspend fun getWarrantyInfo(accessToken: String, applianceId: String): ApiResponse<WarrantyInfoEntity>

    suspend fun getWarrantyInfosList(
        accessToken: String,
        applianceIds: ArrayList<String>,
    ): ApiResponse<List<WarrantyInfoEntity>>

    suspend fun getWarrantyTermsAndConditions(
        accessToken: String,
        applianceId: String,
        serialNumber: String,
        modelNumber: String,
    ): ApiResponse<WarrantyTermsAndConditionsEntity>
}
