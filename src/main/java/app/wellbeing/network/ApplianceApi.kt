package app.wellbeing.network

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.wellbeing.rvc.RobotLanguageEntity
import app.wellbeing.rvc.RobotLanguageEntitySerializer
import cleaning.ApplianceWrapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import wellbeing.ListItemState
import wellbeing2.WellbeingRvcLifetimeHistoryEntity

/**
 * The appliance cloud's robot API: the robot's languages, lifetime totals and cleaning history, and
 * the robot's setting requests, at the configured base address. [updateAppliance] goes where the
 * appliance updater sends an appliance's changes (PUT /appliance/api/v2/appliances/{id}); no file
 * gives the other paths, so each goes under the call's own name (placeholders):
 * GET `/fetchAvailableLanguages/{id}`, `/fetchLifetime/{id}`, `/fetchHistory/{id}`, and PUT
 * `/setMoppingMode/{id}`, `/sendSettingsCommand/{id}`, `/setPowerMode/{id}`, `/setVaccumMode/{id}`,
 * `/setVoiceVolume/{id}` with the request's JSON.
 */
class ApplianceApi(private val client: AuthApiClient) {
    /** The languages the robot [applianceId] can speak. */
    suspend fun fetchAvailableLanguages(token: String, applianceId: String): ApiResponse<List<RobotLanguageEntity>> =
        CloudCalls.call(client, HttpMethod.GET, "/fetchAvailableLanguages/$applianceId", token, ListSerializer(RobotLanguageEntitySerializer))

    /** The robot's lifetime totals (cleaned area, cleaning time). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchLifetime(token: String, applianceId: String): ApiResponse<WellbeingRvcLifetimeHistoryEntity> =
        CloudCalls.call(
            client, HttpMethod.GET, "/fetchLifetime/$applianceId", token,
            WellbeingRvcLifetimeHistoryEntity.Companion.serializer() as KSerializer<WellbeingRvcLifetimeHistoryEntity>,
        )

    /** The robot's cleaning sessions. */
    suspend fun fetchHistory(token: String, applianceId: String): ApiResponse<List<RvcHistoryEntity>> =
        CloudCalls.call(client, HttpMethod.GET, "/fetchHistory/$applianceId", token, ListSerializer(RvcHistoryEntity.serializer()))

    suspend fun setMoppingMode(token: String, wrapper: ApplianceWrapper, command: QueryResult): ApiResponseEmpty =
        put("/setMoppingMode/${wrapper.id}", token, CloudCalls.json(QueryResult.serializer(), command))

    suspend fun sendSettingsCommand(token: String, wrapper: ApplianceWrapper, command: ApplianceRequest): ApiResponseEmpty =
        put("/sendSettingsCommand/${wrapper.id}", token, CloudCalls.json(ApplianceRequest.serializer(), command))

    suspend fun setPowerMode(token: String, item: ListItemState, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        put("/setPowerMode/${item.id}", token, CloudCalls.json(WellbeingRvcUpdateRequest.serializer(), request))

    suspend fun setVaccumMode(token: String, wrapper: ApplianceWrapper, command: QueryResult): ApiResponseEmpty =
        put("/setVaccumMode/${wrapper.id}", token, CloudCalls.json(QueryResult.serializer(), command))

    suspend fun setVoiceVolume(token: String, wrapper: ApplianceWrapper, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        put("/setVoiceVolume/${wrapper.id}", token, CloudCalls.json(WellbeingRvcUpdateRequest.serializer(), request))

    suspend fun updateAppliance(token: String, applianceId: String, request: WellbeingRvcUpdateRequest): ApiResponseEmpty =
        put("/appliance/api/v2/appliances/$applianceId", token, CloudCalls.json(WellbeingRvcUpdateRequest.serializer(), request))

    private suspend fun put(path: String, token: String, body: kotlinx.serialization.json.JsonElement): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.PUT, path, token, body)
}
