/*
 * Sends control commands for a dehumidifier appliance through the transport client, and reads a
 * fresh access token from responseSource before every send. Most methods build a CommandRequest,
 * or a UiLockRequest for the UI lock, and return the transport result. When the token is empty
 * they return a failed ApiResponseEmpty instead. Four methods (fan speed, mode, operative mode,
 * target humidity) also build an optimistic appliance copy and pass it, along with a deferred send
 * lambda, to the inherited sendResourceCommand; they return nothing. handleCommand uses the
 * listener to start or stop a toggle trace for requests that carry a mode.
 */
package app.ac.commands

import app.analytics5.AnalyticsEvents
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.SerializerMarker
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.commands.BaseCommandHandler
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.core2.UpdateApplianceFromModel
import app.wellbeing.network.CommandRequest
import app.wellbeing.network.UiLockRequest
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.MelroZa
import wellbeing.ConnectionStatus
import wellbeing.DisplayState
import wellbeing.OnOffState
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier

/**
 * The constructor values are the only state this class keeps. transport makes the network calls,
 * responseSource supplies a token for each call, and listener receives trace events. timerService
 * and the literal 14 go unchanged to BaseCommandHandler.
 */
class ApplianceCommandSender(
    val transport: ApplianceCommandClient,
    override val responseSource: AuthRepository,
    timerService: TimerService,
    override val listener: TraceDispatcher,
) : BaseCommandHandler(14, timerService) {

    override fun handleCommand(command: SerializerMarker, bool: Boolean) {
        // The cast throws ClassCastException for any SerializerMarker that is not a
        // CommandRequest. The let block then skips the trace entirely when mode is null.
        val msc = command as CommandRequest
        msc.mode?.let {
            val l = listener
            // When bool is false, a round-trip toggle trace is started on the listener. When it is
            // true, the trace is stopped on the listener instead. Either way this
            // happens only when the request has a mode.
            val h = !bool
            if (h) {
                l.startTrace(AnalyticsEvents.TRACE_ROUNDTRIP_TOGGLE, null)
            } else {
                l.stopTrace(AnalyticsEvents.TRACE_ROUNDTRIP_TOGGLE, null,  false)
            }
        }
    }

    suspend fun sendUiLockMode(applianceId: String, data: DisplayState): Any {
        // Nothing is cached between calls, so each send asks responseSource for the token again.
        val token = responseSource.getAccessToken()
        val id = applianceId
        // With an empty token no request goes out, and the caller gets ApiResponseEmpty(false)
        // with error code 0 and a message naming this command.
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendUiLockModeCommand failed", 0, null, null, null))
        } else {
            // Only data.value goes into the request. Every transport call in this class passes the
            // same empty trailing string.
            val u = UiLockRequest(data.value)
            return transport.sendUiLockCommand(token, id, u, "")
        }
    }

    suspend fun sendDisplayLight(appliance: WellbeingDehumidifier, d: MelroZa): Any {
        val t = responseSource.getAccessToken()
        if (t == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendDisplayLightCommand failed", 0, null, null, null))
        } else {
            // The twelve positional nulls leave all other fields unset, so only lightOn carries a
            // value. d.value must be a ConnectionStatus, or the cast throws.
            val c = CommandRequest(
                null, null, null, null, null, null, null, null,
                null, null, null, null,
                lightOn = (d.value as ConnectionStatus).lightOn(),
            )
            return transport.sendCommand(t, appliance.id, c, "")
        }
    }

    suspend fun sendFanSpeed(appliance: WellbeingDehumidifier, d: MelroZa) {
        val token = responseSource.getAccessToken()
        // This returns Unit silently, unlike the Any-returning senders, so the caller gets no
        // error object for a missing token.
        if (token == "") {
            return
        } else {
            val m = CommandRequest(
                fanSpeedSetting = (d.value as ApplianceMode2).toString(),
            )
            val id = appliance.id
            // The optimistic copy is built from d and the current fanSpeedSetting option, so it
            // shows the requested speed.
            val optimisticAppliance =
                UpdateApplianceFromModel(
                    appliance.copy(
                        fanSpeedSetting = MelroZa.wrap(
                            d,
                            appliance.fanSpeedSetting.option,
                        ),
                    ),
                )
            // The network call is wrapped in a lambda, so it runs only if and when
            // sendResourceCommand invokes it. The first argument is the resource key that matches
            // the CommandRequest field being set.
            sendResourceCommand(
                "fanSpeedSetting",
                id,
                m,
                optimisticAppliance = optimisticAppliance,
                sendCommand = { transport.sendCommand(token, appliance.id, m, "") },
            )
        }
    }

    suspend fun sendIonizer(applianceId: String, ionizerOn: Boolean): Any {
        val t = responseSource.getAccessToken()
        if (t == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendIonizerCommand failed", 0, null, null, null))
        } else {
            // The flag becomes an integer, so true sends ionizer = 1 and false sends ionizer = 0.
            val ionizerValue = if (ionizerOn) 1 else 0
            val c = CommandRequest(
                ionizer = ionizerValue,
            )
            return transport.sendCommand(t, applianceId, c, "")
        }
    }

    suspend fun sendMode( appliance: WellbeingDehumidifier, d: MelroZa) {
        val t = responseSource.getAccessToken()
        if (t == "") {
            return
        } else {
            val m = CommandRequest(
                mode = (d.value as AirMode).toString(),
            )
            val id = appliance.id
            // The copy keeps the appliance's existing mode option and wraps d as the new selected
            // value, then passes the result to UpdateApplianceFromModel.
            val optimisticAppliance =
                UpdateApplianceFromModel(
                    appliance.copy(
                        mode = MelroZa.wrap(d, appliance.mode.option),
                    ),
                )
            sendResourceCommand(
                "mode",
                id,
                m,
                optimisticAppliance = optimisticAppliance,
                sendCommand = { transport.sendCommand(t, appliance.id, m, "") },
            )
        }
    }

    suspend fun sendOperativeMode( appliance: WellbeingDehumidifier, d: MelroZa) {
        val t = responseSource.getAccessToken()
        if (t == "") {
            return
        } else {
            val m = CommandRequest(
                operativeMode = (d.value as AirMode).toString(),
            )
            val id = appliance.id
            // The same wrap pattern is applied here, but to operativeMode and its own option.
            val optimisticAppliance =
                UpdateApplianceFromModel(
                    appliance.copy(
                        operativeMode = MelroZa.wrap(
                            d,
                            appliance.operativeMode.option,
                        ),
                    ),
                )
            sendResourceCommand(
                "operativeMode",
                id,
                m,
                optimisticAppliance = optimisticAppliance,
                sendCommand = { transport.sendCommand(t, appliance.id, m, "") },
            )
        }
    }

    // Power on / off
    suspend fun sendApplianceState(applianceId: String, state: RunState2): Any {
        val transle = responseSource.getAccessToken()
        // appliancestate stays "" unless the when below matches. For example, RunState2.On gives
        // "ON" and RunState2.Off gives "OFF".
        var appliancestate = ""
        if (transle == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendApplianceStateCommand failed", 0, null, null, null))
        } else {
            when (state) {
                RunState2.On -> {
                    appliancestate = "ON"
                }
                RunState2.Off -> {
                    appliancestate = "OFF"
                }

                else -> {
                }
            }
            val c = CommandRequest(
                applianceState = appliancestate,
            )
            return transport.sendCommand(transle, applianceId, c, "")
        }
    }

    //To Reset the Filter Life time
    suspend fun resetFilterLifetime(applianceId: String): Any {
        val transle = responseSource.getAccessToken()
        if (transle == "") {
            return ApiResponseEmpty(false, ErrorResponse("resetFilterLifetimeCommand failed", 0, null, null, null))
        } else {
            // The request sets resetFilter to a fixed empty string; the method takes no value from
            // the caller.
            val c = CommandRequest(
                resetFilter = "",
            )
            return transport.sendCommand(transle, applianceId, c, "")
        }
    }
    suspend fun sendTargetHumidity( appliance: WellbeingDehumidifier, th: Int) {
        val t = responseSource.getAccessToken()
        if (t == "") {
            return
        } else {
            // th is forwarded unchanged, with no range check in this method.
            val m = CommandRequest(
                targetHumidity = th,
            )
            val id = appliance.id
            // targetHumidity is taken from th, so the optimistic model matches the request.
            val optimisticAppliance =
                UpdateApplianceFromModel(appliance.copy(targetHumidity = th))
            sendResourceCommand(
                "targetHumidity",
                id,
                m,
                optimisticAppliance = optimisticAppliance,
                sendCommand = { transport.sendCommand(t, appliance.id, m, "") },
            )
        }
    }

    suspend fun cancelTimer(applianceId: String, cancelStart: Boolean, cancelStop: Boolean): Any {
        val token = responseSource.getAccessToken()
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendTimerCancelCommand failed", 0, null, null, null))
        } else {
            // Each side is set independently. For example, cancelStart = true and cancelStop =
            // false give timerDelayStart = 0 and timerDelayStop = null, and both true set both
            // fields to 0.
            val timerCancel = CommandRequest(
                timerDelayStart = if (cancelStart) 0L else null,
                timerDelayStop = if (cancelStop) 0L else null,
            )
            return transport.sendCommand(token, applianceId, timerCancel, "")
        }
    }

    suspend fun startTimer(applianceId: String, timeout: Long): Any {
        val token = responseSource.getAccessToken()
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendTimerStartCommand failed", 0, null, null, null))
        } else {
            val timerStart = CommandRequest(
                timerDelayStart = timeout,
            )
            return transport.sendCommand(token, applianceId, timerStart, "")
        }
    }

    suspend fun stopTimer(applianceId: String, timeout: Long): Any {
        val token = responseSource.getAccessToken()
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendTimerStopCommand failed", 0, null, null, null))
        } else {
            val timerStop = CommandRequest(
                timerDelayStop = timeout,
            )
            return transport.sendCommand(token, applianceId, timerStop, "")
        }
    }
    suspend fun sendChildLock(applianceId: String, childLock: DisplayState): Any {
        val token = responseSource.getAccessToken()
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendUiLockModeCommand failed", 0, null, null, null))
        } else {
            // A nullable Boolean becomes a nullable Int: true gives 1, false gives 0, and null
            // leaves childLock null.
            val lock = if (childLock.value != null){
                if (childLock.value!!) 1 else 0
            } else null
            val childLockOff = CommandRequest(
                childLock = lock
            )
            return transport.sendCommand(token, applianceId, childLockOff, "")
        }
    }
    suspend fun sendVerticalSwing(applianceId: String, swing: OnOffState  ): Any {
        val token = responseSource.getAccessToken()
        if (token == "") {
            return ApiResponseEmpty(false, ErrorResponse("sendVerticalSwingCommand failed", 0, null, null, null) )
        } else {
            val verticalSwing = CommandRequest(
                verticalSwing = swing.stringOrEmpty
            )
            return transport.sendCommand(token, applianceId, verticalSwing, "")
        }
    }
}
