/*
 * Wraps the appliance API for one robot: every public method except handleState first rejects a
 * blank appliance or item id, then an empty access token from tokenProvider, and only after that
 * talks to the network. The read methods call apiClient and turn its entities into app models, and
 * fetchRobots merges lifetime totals and cleaning history into one Identifier. sendCommand, the
 * three senders after it and setDndMode pass their command to commandSender.sendCommand with an
 * empty final argument. The five Unit-returning setters hand launchCommand from BaseCommandHandler
 * a name, the target id, the update callback and a lambda that calls apiClient. The token is read
 * again on every call and is not kept in the class.
 */
package app.ac.commands

import app.appliance19.ApplianceCommandClient
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.cleaning3.CleanLevel
import app.cleaning3.AltaRoZone
import app.cleaning3.PathPoint
import cleaning.ApplianceWrapper
import app.commands.BaseCommandHandler
import app.connectivity2.TimerService
import app.core2.UpdateApplianceFromModel
import app.wellbeing.network.ApplianceApi
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.network.ApplianceState
import app.wellbeing.network.DndCommand
import app.wellbeing.network.SytanixCleaningRepetitionCommand
import app.wellbeing.network.SytanixControlCommand
import app.wellbeing.network.QueryResult
import app.wellbeing.network.WellbeingRvcUpdateRequest
import app.wellbeing.rvc.SytanixRoomCleaningCommand
import wellbeing.Identifier
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning2 as WellbeingRvcI9HistoryCleaning
import wellbeing.RobotLanguage
import app.ui11.BooleanConverter
import app.ui11.FeedRouter
import kotlin.time.Duration
import kotlinx.datetime.Instant

/**
 * The constructor passes 14 and timerService to BaseCommandHandler, which is where the
 * launchCommand used by the setter methods comes from.
 */
class ApplianceController(
    val apiClient: ApplianceApi,
    val commandSender: ApplianceCommandClient,
    val tokenProvider: AuthRepository,
    timerService: TimerService
) : BaseCommandHandler(14, timerService) {
    /**
     * The override is empty, so an ApplianceState given to this handler changes nothing in this
     * class.
     */
    override fun handleState(newAppliance: ApplianceState, flag: Boolean) {}

    suspend fun fetchLanguages(applianceId: String): ApiResponse<List<RobotLanguage>> {
        // isBlank rejects both an empty id and one made only of spaces, such as " ", before any
        // token is requested.
        if (applianceId.isBlank())
            return ApiResponse(ErrorResponse(errorMessage = "getAvailableLanguages failed: missing parameters"), null, false)
        val token = tokenProvider.getAccessToken()
        // An empty token ends the call with an error response, so no request is sent without
        // credentials.
        if (token.isEmpty())
            return ApiResponse(ErrorResponse("getAvailableLanguages failed: not authorized", 0), null, false)
        // The error and success flag of the API response are returned as they came; only the data
        // is converted, with each language's id becoming code and its name becoming text.
        val response = apiClient.fetchAvailableLanguages(token, applianceId)
        // When a successful response has no data, the result is still marked successful and carries
        // a null list, so callers must handle null as well as empty.
        val languages = response.data?.map { language ->
            RobotLanguage(code = language.id, text = language.name)
        }
        return ApiResponse(response.error, languages, response.success)
    }

    /**
     * Returns an empty Identifier, not an error, when the id is blank, the token is empty or
     * either request fails, so callers cannot tell these cases apart from a robot that has no
     * data.
     */
    suspend fun fetchRobots(applianceId: String): Identifier {
        if (applianceId.isBlank())
            return Identifier()
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return Identifier()
        // Lifetime and history are fetched one after the other and both must succeed; a successful
        // lifetime with a failed history still gives the empty result.
        val lifetimeApiResponse = apiClient.fetchLifetime(token, applianceId)
        val historyApiResponse = apiClient.fetchHistory(token, applianceId)
        if (!lifetimeApiResponse.success || !historyApiResponse.success)
            return Identifier()
        val lifetime = lifetimeApiResponse.data
        val history = historyApiResponse.data
        // When both responses succeed but carry null data, area falls back to 0.0, duration to
        // null and history to an empty list.
        return Identifier(
            area = lifetime?.cleanedArea ?: 0.0,
            duration = lifetime?.let { lifetimeEntity ->
                BooleanConverter.toDuration(lifetimeEntity.cleaningDuration)
            },
            history = history?.filter { it.details != null }?.map { historyEntity ->
                val details = historyEntity.details
                // details is read into a local so that the null check narrows it to non-null
                // inside the branch.
                if (details != null) {
                    val startTime = FeedRouter.toInstant(details.startTime)
                    val endTime = FeedRouter.toInstant(details.endTime)
                    // Subtracting the two Instants gives a kotlin.time.Duration; for example,
                    // 10:00 to 10:45 gives 45 minutes, and an end before the start gives a
                    // negative value.
                    val duration = endTime - startTime
                    // A missing pitstop count is reported as 0.
                    val pitstops = details.pitstops ?: 0
                    // Null zones and null vertices are dropped and a null zone list becomes empty,
                    // while each zone's raw type goes through CleanLevel.fromValue.
                    WellbeingRvcI9HistoryCleaning(
                        id = historyEntity.historyId,
                        startTime = startTime,
                        endTime = endTime,
                        area = historyEntity.areaOriginal,
                        duration = duration,
                        pitstops = pitstops,
                        area2 = historyEntity.timeZone,
                        sessionType = details.sessionId,
                        mapId = details.mapId,
                        zones = details.zones?.filterNotNull()?.map { zone ->
                            AltaRoZone(
                                zoneId = zone.id,
                                type = CleanLevel.fromValue(
                                    zone.type
                                ),
                                vertices = zone.vertices.filterNotNull()
                                    .map { point -> PathPoint(x = point.x, y = point.y) })
                        } ?: emptyList())
                } else {
                    WellbeingRvcI9HistoryCleaning(
                        id = "",
                        startTime = Instant.DISTANT_PAST,
                        endTime = Instant.DISTANT_PAST,
                        area = 0.0,
                        duration = Duration.ZERO,
                        pitstops = 0,
                        area2 = 0,
                        sessionType = "",
                        mapId = null,
                        zones = emptyList()
                    )
                }
            } ?: emptyList())
    }

    /**
     * The same guard-then-send pattern is used by the three Sytanix senders below; only the command
     * type and the error text differ.
     */
    suspend fun sendCommand(applianceId: String, command: QueryResult): ApiResponseEmpty {
        // Both guards return success = false with error code 0 and never reach commandSender;
        // every sender in this class passes the same empty string as the last argument.
        if (applianceId.isBlank())
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendCommand failed: missing parameters", 0))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendCommand failed: unauthorized", 0))
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * Sends a repetition command through the same guard-then-send path as sendCommand.
     */
    suspend fun sendRoomCleaningCommand(applianceId: String, command: SytanixCleaningRepetitionCommand): ApiResponseEmpty {
        if (applianceId.isBlank())
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasRoomCleaningCommand failed: missing parameters", 0))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasRoomCleaningCommand failed: unauthorized", 0))
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * Sends a control command, and its error texts name this sender separately from the room
     * cleaning one.
     */
    suspend fun sendControlCommand(applianceId: String, command: SytanixControlCommand): ApiResponseEmpty {
        if (applianceId.isBlank())
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasControlCommand failed: missing parameters", 0))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasControlCommand failed: unauthorized", 0))
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * Sends room cleaning settings through commandSender after the same two guards.
     */
    suspend fun sendRoomCleaningSettings(applianceId: String, command: SytanixRoomCleaningCommand): ApiResponseEmpty {
        if (applianceId.isBlank())
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasRoomCleaningCommand failed: missing parameters", 0))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGordiasRoomCleaningCommand failed: unauthorized", 0))
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * On a blank id or an empty token the method returns silently, so update is never handed to
     * launchCommand and the caller gets no error; otherwise the API call runs inside launchCommand
     * under the name mopping-mode.
     */
    suspend fun setMoppingMode(wrapper: ApplianceWrapper, command: QueryResult, update: UpdateApplianceFromModel) {
        if (wrapper.id.isBlank())
            return
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return
        launchCommand("mopping-mode", wrapper.id, command, lambda = update, suspendable = {
            apiClient.setMoppingMode(token, wrapper, command)
        })
    }

    suspend fun sendSettingsCommand(wrapper: ApplianceWrapper, command: ApplianceRequest, update: UpdateApplianceFromModel, commandName: String?) {
        if (wrapper.id.isBlank())
            return
        val token = tokenProvider.getAccessToken()
        if (token == "") {
            return
        }
        // A null commandName falls back to settings-command as the name given to launchCommand.
        val actionName = commandName ?: "settings-command"
        val targetId = wrapper.id
        launchCommand(actionName, targetId, command, lambda = update, suspendable = {
            apiClient.sendSettingsCommand(token, wrapper, command)
        })
    }

    suspend fun setPowerMode(item: ListItemState, request: WellbeingRvcUpdateRequest, update: UpdateApplianceFromModel) {
        if (item.id.isBlank())
            return
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return
        val targetId = item.id
        // This passes null instead of the request as launchCommand's third argument, unlike the
        // mopping and vacuum setters; the request is used only inside the lambda.
        launchCommand("power-mode", targetId, null, lambda = update, suspendable = {
            apiClient.setPowerMode(token, item, request)
        })
    }

    suspend fun setVacuumMode(wrapper: ApplianceWrapper, command: QueryResult, update: UpdateApplianceFromModel) {
        if (wrapper.id.isBlank())
            return
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return
        val targetId = wrapper.id
        // launchCommand receives the literal name vaccum-mode, which matches the apiClient method
        // called in the lambda.
        launchCommand("vaccum-mode", targetId, command, lambda = update, suspendable = {
            apiClient.setVaccumMode(token, wrapper, command)
        })
    }

    suspend fun setVoiceVolume(wrapper: ApplianceWrapper, request: WellbeingRvcUpdateRequest, update: UpdateApplianceFromModel) {
        if (wrapper.id.isBlank())
            return
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return
        val targetId = wrapper.id
        // As with power mode, null goes to launchCommand in place of the request, which only the
        // lambda uses.
        launchCommand("voice-volume", targetId, null, lambda = update, suspendable = {
            apiClient.setVoiceVolume(token, wrapper, request)
        })
    }

    suspend fun setDndMode(applianceId: String, command: DndCommand): ApiResponseEmpty {
        if (applianceId.isBlank())
            // Unlike the other guards, this blank-id result sets only error and leaves success to
            // the default of ApiResponseEmpty.
            return ApiResponseEmpty(error = ErrorResponse(errorMessage = "setDndMode failed: missing parameters"))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("setDndMode failed: unauthorized", 0))
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    suspend fun updateAppliance(applianceId: String, request: WellbeingRvcUpdateRequest): ApiResponseEmpty {
        if (applianceId.isBlank())
            return ApiResponseEmpty(success = false, error = ErrorResponse("updateAppliance failed: missing parameters", 0))
        val token = tokenProvider.getAccessToken()
        if (token == "")
            return ApiResponseEmpty(success = false, error = ErrorResponse("updateAppliance failed: unauthorized", 0))
        // Any data in the response is dropped: on failure only its error is copied, and on success
        // a fresh result with no error is returned.
        val response = apiClient.updateAppliance(token, applianceId, request)
        if (!response.success) {
            return ApiResponseEmpty(success = false, error = response.error)
        }
        return ApiResponseEmpty(success = true, error = null)
    }
}
