/*
 * Turns air conditioner settings into command requests and sends them for one appliance id through
 * the injected command client, using a freshly fetched access token each time. Most setters return
 * the client's response, or an error response without any network call when the token is empty.
 * The target temperature, fan speed and mode setters instead return nothing. These three build an
 * updated copy of the appliance and pass it to the inherited sendOptimistic, together with the
 * request and a lambda that performs the send. setAirDirection can send two requests in a fixed
 * order, and the overridden sendCommand only reports analytics for requests that carry a mode.
 */
package aircon

import account.model.TemperatureUnit
import aircon.AcMode
import aircon.DisplayLight
import remote.FanSpeed
import aircon.GalriRixType
import app.state.FilterModel
import settings.OnOffState
import wellbeing.RunState2 as RequestModel
import aircon.SessionModel2
import app.filter.Temperature as UpdateModel
import acs.AcsType
import app.analytics5.AnalyticsEvents
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.capabilities2.WellbeingAc
import app.appliance19.ApplianceCommandClient
import app.commands.BaseCommandHandler
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.core2.UpdateApplianceFromModel
import app.device.UnitConverter
import app.appliance17.SerializerMarker
import network.AcCommandRequest
import app.ui10.navigate
import wellbeing.MelroZa

/**
 * The constructor passes timerService up to BaseCommandHandler and keeps the other four
 * dependencies for the command methods. The unit converter is read on each temperature call rather
 * than cached, so a changed preferred unit applies to the next command.
 */
class ConnectivityApi(
    private val commandSender: ApplianceCommandClient,
    private val tokenSource: AuthRepository,
    timerService: TimerService,
    private val temperatureUnitSource: UnitConverter,
    private val statusSink: TraceDispatcher
) : BaseCommandHandler(14, timerService) {

    /**
     * Sends the session model's toString as displayLight, the same field that setDisplayLight and
     * setLedLight fill. The three methods differ only in the type the string comes from. An empty
     * token returns a failed response before any request is built.
     */
    suspend fun sendStatusLightCommand(applianceId: String, status: SessionModel2): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendStatusLightCommand failed", 0))
        }

        val command = AcCommandRequest(displayLight = status.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * Returns Unit, so callers cannot see why nothing happened: an empty token or a null update
     * both end the call before a request is built or sendOptimistic runs. The send result is only
     * seen by sendOptimistic.
     */
    suspend fun setTargetTemperature(appliance: WellbeingAc, update: UpdateModel?) {
        val token = tokenSource.getAccessToken()

        if (token.isEmpty()) return

        if (update == null) return

        // Prefer the user's unit, but fall back to the other one when the appliance does not support it
        val command = when (temperatureUnitSource.getTemperatureUnit()) {
            // Example: the user prefers Celsius but derivedState.isCelsius is false, so the
            // request carries update.fahrenheit in targetTemperatureF and leaves
            // targetTemperatureC unset. isFahrenheit is not checked here, so an appliance
            // reporting neither unit still gets Fahrenheit.
            TemperatureUnit.Celsius -> {
                if (appliance.derivedState.isCelsius) {
                    AcCommandRequest(
                        targetTemperatureC = update.celsius
                    )
                } else {
                    AcCommandRequest(
                        targetTemperatureF = update.fahrenheit
                    )
                }
            }

            // Mirrors the Celsius branch. With isFahrenheit false, update.celsius is sent as
            // targetTemperatureC whatever isCelsius says.
            TemperatureUnit.Fahrenheit -> {
                if (appliance.derivedState.isFahrenheit) {
                    AcCommandRequest(
                        targetTemperatureF = update.fahrenheit
                    )
                } else {
                    AcCommandRequest(
                        targetTemperatureC = update.celsius
                    )
                }
            }
        }

        // The local model is rebuilt from the appliance's current target temperature and handed to
        // sendOptimistic as the local update, with the requested value as its option.
        val optimisticSync = UpdateApplianceFromModel(
            appliance.copy(targetTemperature = MelroZa.of(appliance.targetTemperature, update))
        )

        // The update lambda sends the request chosen above. onFailure sends a separate request
        // that sets only temperatureRepresentation to the preferred unit's upper-cased toString.
        // That unit is read again when the lambda runs, not taken from the value used to pick the
        // field.
        this.sendOptimistic(
            model = "targetTemperatureC",
            assetId = appliance.assetId,
            request = command,
            localUpdate = optimisticSync,
            update = {
                commandSender.sendCommand(token, appliance.assetId, command, "")
            },
            onFailure = {
                commandSender.sendCommand(
                    token,
                    appliance.assetId,
                    AcCommandRequest(
                        temperatureRepresentation = temperatureUnitSource.getTemperatureUnit().toString().uppercase()
                    ),
                    ""
                )
            }
        )
    }

    /**
     * Builds the same upper-cased unit string as the temperature onFailure path, but here as a
     * direct call that returns the client's response.
     */
    suspend fun setTemperatureRepresentation(applianceId: String, unit: TemperatureUnit): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendTemperatureRepresentationCommand failed", 0))
        }

        val command = AcCommandRequest(
            temperatureRepresentation = unit.toString().uppercase()
        )

        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * The token is fetched first but checked only after the command is chosen. An empty token
     * therefore takes precedence: with an empty token and both flags false, the error names the
     * token rather than the missing command.
     */
    suspend fun cancelTimer(
        applianceId: String,
        cancelStart: Boolean,
        cancelStop: Boolean
    ): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()

        // Both flags true yields one request that zeroes timerStart and timerStop. A single flag
        // zeroes only its own field. Neither flag gives null, which below becomes a "command is
        // null" error with no network call.
        val command = if (cancelStart && cancelStop) {
            AcCommandRequest(timerStart = 0, timerStop = 0)
        } else {
            when {
                cancelStart -> {
                    AcCommandRequest(
                        timerStart = 0
                    )
                }

                cancelStop -> {
                    AcCommandRequest(
                        timerStop = 0
                    )
                }

                else -> null
            }
        }

        return if (token.isEmpty()) {
            ApiResponseEmpty(error = ErrorResponse("sendTimerCancelCommand failed. token is empty"))
        } else if (command != null) {
            commandSender.sendCommand(token, applianceId, command, "")
        } else {
            ApiResponseEmpty(error = ErrorResponse("sendTimerCancelCommand failed. command is null"))
        }
    }

    /**
     * The duration is sent unchanged as timerStart with no range check here. A duration of 0 would
     * be the same value cancelTimer sends to clear the start timer.
     */
    suspend fun startTimer(applianceId: String, duration: Long): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendTimerStartCommand failed", 0))
        }

        val command = AcCommandRequest(timerStart = duration)

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * timerId itself becomes the timerStop value, the same field cancelTimer sets to 0.
     */
    suspend fun stopTimer(applianceId: String, timerId: Long): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendTimerStopCommand failed", 0))
        }

        val command = AcCommandRequest(timerStop = timerId)

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * As in the other on/off setters, the state's toString is the field value, and the client's
     * response is returned unchanged.
     */
    suspend fun setTurbo(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendTurboCommand failed", 0))
        }

        val command = AcCommandRequest(turbo = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * lockMod takes the FilterModel's stringValue() rather than its toString, unlike the other
     * setters.
     */
    suspend fun setUiLockMode(applianceId: String, mode: FilterModel): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendUiLockModeCommand failed", 0))
        }

        val command = AcCommandRequest(lockMod = mode.stringValue())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * Sends nothing over the network and only reports analytics. The cast throws
     * ClassCastException for any request other than AcCommandRequest, so callers must pass that
     * type. A request without a mode reports nothing. With a mode, useNavigation chooses navigate
     * over startTrace for the same AC_ROUNDTRIP_TOGGLE event.
     */
    override fun sendCommand(command: SerializerMarker, useNavigation: Boolean) {
        if ((command as AcCommandRequest).mode != null) {
            if (!useNavigation)
                statusSink.startTrace(AnalyticsEvents.AC_ROUNDTRIP_TOGGLE, null)
            else
                statusSink.navigate(AnalyticsEvents.AC_ROUNDTRIP_TOGGLE)
        }
    }

    /**
     * The volume is passed through with no range check in this method.
     */
    suspend fun setAcSoundVolume(applianceId: String, volume: Int): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(error = ErrorResponse("sendAcSoundVolumeCommand failed. token is empty"))
        }
        val command = AcCommandRequest(acSoundVolume = volume)

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * An empty string leaves that axis out of the request. When both strings are empty, no call is
     * made and a "command is null" error is returned.
     */
    suspend fun setAirDirection(
        applianceId: String,
        horizontal: String,
        vertical: String
    ): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(error = ErrorResponse("sendAirDirectionCommand failed. token is empty"))
        }
        val command = if (horizontal.isNotEmpty() && vertical.isNotEmpty()) {
            // Both directions are sent as separate commands: vertical first, then horizontal
            val verticalCommand = AcCommandRequest(airDirectionVertical = vertical)
            // A failed vertical command is returned as is, and the horizontal command is not sent.
            val verticalResponse = commandSender.sendCommand(token, applianceId, verticalCommand, "")
            if (verticalResponse.error != null) return verticalResponse
            // When the vertical send succeeds, this horizontal request becomes the command sent
            // below. With both axes set, two calls are made and the caller receives only the
            // second, horizontal response.
            AcCommandRequest(airDirectionHorizontal = horizontal)
        } else {
            when {
                horizontal.isNotEmpty() -> {
                    AcCommandRequest(airDirectionHorizontal = horizontal)
                }
                vertical.isNotEmpty() -> {
                    AcCommandRequest(airDirectionVertical = vertical)
                }
                else -> null
            }
        }

        return if (command != null) {
            commandSender.sendCommand(token, applianceId, command, "")
        } else {
            ApiResponseEmpty(error = ErrorResponse("sendAirDirectionCommand failed. command is null"))
        }
    }

    /**
     * Sends the on/off state as autoSense. An empty token gives a failed response without a call.
     */
    suspend fun setAutoSense(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendAutoSenseCommand failed. token is empty", 0))
        }
        val command = AcCommandRequest(autoSense = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )    }

    /**
     * Sends the on/off state as comfortAir, following the same token check and pass-through
     * response as setAutoSense.
     */
    suspend fun setComfortAir(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendComfortAirCommand failed. token is empty", 0))
        }
        val command = AcCommandRequest(comfortAir = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * Sends the DisplayLight value's toString in displayLight. setLedLight and
     * sendStatusLightCommand write to the same field from other types.
     */
    suspend fun setDisplayLight(applianceId: String, light: DisplayLight): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendDisplayLightCommand failed. token is empty", 0))
        }
        val command = AcCommandRequest(displayLight = light.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )    }

    /**
     * Sends the on/off state as eco, returning the client's response or a failed response for an
     * empty token.
     */
    suspend fun setEco(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendEcoCommand failed", 0))
        }
        val command = AcCommandRequest(eco = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )    }

    /**
     * status.value must hold a FanSpeed, or the cast throws before anything is sent. No onFailure
     * is passed, so sendOptimistic uses its default for that parameter.
     */
    suspend fun setFanSpeed(appliance: WellbeingAc, status: MelroZa) {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return

        val command = AcCommandRequest(fanSpeed = (status.value as FanSpeed).toString())

        // As with the target temperature, the local model keeps the appliance's current fan speed
        // setting, with the requested speed as its option.
        val optimisticSync = UpdateApplianceFromModel(
            appliance.copy(fanSpeedSetting = MelroZa.of(appliance.fanSpeedSetting, status.value))
        )

        this.sendOptimistic(
            model = "fanSpeedSetting",
            assetId = appliance.assetId,
            request = command,
            localUpdate = optimisticSync,
            update = {
                commandSender.sendCommand(token, appliance.assetId, command, "")
            },
        )
    }

    /**
     * The when covers the four GalriRixType values without an else. VERTICAL, HORIZONTAL and
     * DIFFUSE each set one swing field to the given state. NO_SWING ignores onOff and sets all
     * three fields to OFF in a single request.
     */
    suspend fun setSwing(applianceId: String, type: GalriRixType, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(error = ErrorResponse("sendSwingCommand failed. token is empty"))
        }
        val command = when(type) {
            GalriRixType.VERTICAL -> {AcCommandRequest(swingVertical = onOff.toString())
            }
            GalriRixType.HORIZONTAL -> {AcCommandRequest(swingHorizontal = onOff.toString())
            }
            GalriRixType.DIFFUSE -> {AcCommandRequest(swing = onOff.toString())
            }
            GalriRixType.NO_SWING -> {           AcCommandRequest(
                swingVertical = OnOffState.OFF.toString(),
                swingHorizontal = OnOffState.OFF.toString(),
                swing = OnOffState.OFF.toString()
            )
            }
        }

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )    }

    /**
     * Sends the on/off state as ionizer, with the same empty-token short-circuit as the other
     * setters.
     */
    suspend fun setIonizer(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendIonizerCommand failed", 0))
        }
        val command = AcCommandRequest(ionizer = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * Sends an on/off state in the displayLight field rather than a field of its own, so it shares
     * that field with setDisplayLight.
     */
    suspend fun setLedLight(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendLedLightCommand failed. token is empty", 0))
        }
        val command = AcCommandRequest(displayLight = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )    }

    /**
     * status.value must hold an AcMode, or the cast throws before any request exists. Requests
     * built here are the only ones in this class that set mode, which is the field the overridden
     * sendCommand checks before reporting analytics.
     */
    suspend fun setMode(appliance: WellbeingAc, status: MelroZa) {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return

        val command = AcCommandRequest(
            mode = (status.value as AcMode).toString()
        )

        // The local model keeps the appliance's current mode, with the requested mode as its option,
        // while the command is in flight.
        val optimisticSync = UpdateApplianceFromModel(
            appliance.copy(mode = MelroZa.of(appliance.mode, status.value))
        )

        this.sendOptimistic(
            model = "mode",
            assetId = appliance.assetId,
            request = command,
            localUpdate = optimisticSync,
            update = {
                commandSender.sendCommand(token, appliance.assetId, command, "")
            },
        )
    }

    /**
     * Only the On and Off states map to the strings ON and OFF. The else branch still builds a
     * request and sends it.
     */
    suspend fun setApplianceState(applianceId: String, state: RequestModel): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendApplianceStateCommand failed", 0))
        }

        val command = AcCommandRequest(
            applianceState = when (state) {
                RequestModel.On -> "ON"
                RequestModel.Off -> "OFF"
                else -> ""
            }
        )

        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * Builds a request with only filterCleaningAlert set and returns the client's response
     * unchanged.
     */
    suspend fun resetFilterLifetime(applianceId: String): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("resetFilterLifetimeCommand failed", 0))
        }

        val command = AcCommandRequest(filterCleaningAlert = "")

        return commandSender.sendCommand(token, applianceId, command, "")
    }

    /**
     * For the one AcsType the code singles out, the state is sent as electroCulture; every other
     * type sends it as selfClean. The command is built before the token check, but an empty token
     * still means no call.
     */
    suspend fun setSelfClean(applianceId: String, onOff: OnOffState, acsType: AcsType): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        val command = if(acsType == AcsType.EmmanuelleSEA) {
            AcCommandRequest(electroCulture = onOff.toString())
        } else {
            AcCommandRequest(selfClean = onOff.toString())
        }

        return if (token.isEmpty()) {
            ApiResponseEmpty(error = ErrorResponse("sendSelfCleanCommand failed. token is empty"))
        } else {
            commandSender.sendCommand(token, applianceId, command, "")
        }
    }

    /**
     * Sends the on/off state as selfDry. Its empty-token error uses the named-argument form of
     * ApiResponseEmpty.
     */
    suspend fun setSelfDry(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(error = ErrorResponse("sendSelfDryCommand failed. token is empty"))
        }
        val command = AcCommandRequest(selfDry = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

    /**
     * Sends the on/off state as sleepMode, returning the client's response or a failed response
     * for an empty token.
     */
    suspend fun setSleepMode(applianceId: String, onOff: OnOffState): ApiResponseEmpty {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("sendSleepModeCommand failed", 0))
        }
        val command = AcCommandRequest(sleepMode = onOff.toString())

        return commandSender.sendCommand(
            token,
            applianceId,
            command,
            ""
        )
    }

}

/** The appliance's id, under the name the optimistic commands give it. */
private val WellbeingAc.assetId: String get() = id

/** Whether the appliance takes its target temperature in Celsius. */
private val app.capabilities2.ModeCapabilities.isCelsius: Boolean get() = targetTemperatureC

/** Whether the appliance takes its target temperature in Fahrenheit. */
private val app.capabilities2.ModeCapabilities.isFahrenheit: Boolean get() = targetTemperatureF
