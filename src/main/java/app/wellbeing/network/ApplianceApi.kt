// Stand-in, not app code: the appliance cloud's robot API (robot languages, lifetime totals and
// cleaning history, and the robot setting requests), which is not rebuilt here. No request reaches
// an appliance: every call answers unsuccessful, with an error that says so, so the callers take
// their failure paths.
package app.wellbeing.network

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.wellbeing.rvc.RobotLanguageEntity
import cleaning.ApplianceWrapper
import wellbeing.ListItemState
import wellbeing2.WellbeingRvcLifetimeHistoryEntity

class ApplianceApi {
    /** The languages the robot [applianceId] can speak. */
    suspend fun fetchAvailableLanguages(token: String, applianceId: String): ApiResponse<List<RobotLanguageEntity>> =
        notRead("fetchAvailableLanguages", applianceId)

    /** The robot's lifetime totals (cleaned area, cleaning time). */
    suspend fun fetchLifetime(token: String, applianceId: String): ApiResponse<WellbeingRvcLifetimeHistoryEntity> =
        notRead("fetchLifetime", applianceId)

    /** The robot's cleaning sessions. */
    suspend fun fetchHistory(token: String, applianceId: String): ApiResponse<List<RvcHistoryEntity>> =
        notRead("fetchHistory", applianceId)

    suspend fun setMoppingMode(token: String, wrapper: ApplianceWrapper, command: QueryResult): ApiResponseEmpty =
        notSent("setMoppingMode", wrapper.id)

    suspend fun sendSettingsCommand(token: String, wrapper: ApplianceWrapper, command: ApplianceRequest): ApiResponseEmpty =
        notSent("sendSettingsCommand", wrapper.id)

    suspend fun setPowerMode(token: String, item: ListItemState, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        notSent("setPowerMode", item.id)

    suspend fun setVaccumMode(token: String, wrapper: ApplianceWrapper, command: QueryResult): ApiResponseEmpty =
        notSent("setVaccumMode", wrapper.id)

    suspend fun setVoiceVolume(token: String, wrapper: ApplianceWrapper, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        notSent("setVoiceVolume", wrapper.id)

    suspend fun updateAppliance(token: String, applianceId: String, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        notSent("updateAppliance", applianceId)

    private fun notSent(call: String, applianceId: String) = ApiResponseEmpty(
        success = false,
        errorResponse = ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)
    )

    private fun <T> notRead(call: String, applianceId: String): ApiResponse<T> = ApiResponse(
        ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0), null, false
    )
}
