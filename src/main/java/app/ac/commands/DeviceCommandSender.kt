package app.ac.commands

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.wellbeing.network.ApplianceUpdater
import app.wellbeing.network.BooleanCommandPayload
import app.wellbeing.network.CommandPayload
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.FanMode
import wellbeing.OnOffState3
import wellbeing.PowerState
import wellbeing.MelroZa
import wellbeing.OnOffState
import wellbeing.WellbeingDehumidifier

/**
 * Turns single appliance settings into remote commands, one public method per setting. Each method
 * first asks the AuthRepository for an access token. If the token is empty, it returns a failed
 * ApiResponseEmpty with error code 0 and makes no network call. Otherwise it builds a payload that
 * sets only that one field and sends it through ApplianceCommandClient. In this class, only
 * sendWakeToCleanCommand uses the ApplianceUpdater path instead.
 */
class DeviceCommandSender(
    private val client: ApplianceUpdater,
    private val transport: ApplianceCommandClient,
    private val responder: AuthRepository
) {
    /**
     * The token is fetched again on every call and never cached here, so each command uses
     * whatever token the repository returns at that moment.
     */
    suspend fun sendAqiLightCommand(applianceId: String, mode: AmbientMode): ApiResponseEmpty {
        val token = responder.getAccessToken()
        // This guard is repeated in every sending method. Only the message text changes, and the
        // code is always 0, so callers can tell a token failure apart only by that message.
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendAQILightCommand failed", 0))
        }

        // The light mode is sent as the string from mode.toString(), stored in the aqiLed field.
        val payload = CommandPayload(aqiLed = mode.toString())
        // The result comes back from the transport unchanged. The trailing empty string is passed
        // the same way in every transport call in this class.
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendCommand(applianceId: String, mode: PowerState): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendCommand failed", 0))
        }

        // Only applianceState is set in this payload. For example, sendCommand(id, someState)
        // sends that state's toString() as applianceState.
        val payload = CommandPayload(
            applianceState = mode.toString()
        )
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendFanSpeedCommand(applianceId: String, speed: Int): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendFanSpeedCommand failed", 0))
        }

        // The speed goes out as given. For example, speed 3 sends fanSpeed = 3. No range check is
        // made here, so zero or negative values are passed on as they are.
        val payload = CommandPayload(
            fanSpeed = speed
        )
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendGalriRixCommand(applianceId: String, mode: ApplianceModeValue): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendGalriRixCommand failed", 0))
        }

        // Unlike the other enum-based commands, this one sends mode.toApiValue() rather than
        // toString(), so the value's wire form depends on that conversion.
        val payload = CommandPayload(
            galriRix = mode.toApiValue()
        )
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun setSafetyLock(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendSafetyLockCommand failed", 0))
        }

        // The Boolean is sent directly as safetyLock. Compare setChildLock, which sets the
        // separate childLock field.
        val payload = CommandPayload(safetyLock = value)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendHumidificationCommand(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendHumidificationCommand failed", 0))
        }

        // The payload carries only the humidification flag, so other settings on the appliance are
        // not included in this request.
        val payload = CommandPayload(humidification = value)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendHumidityTargetCommand(applianceId: String, target: Int): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendHumidityTargetCommand failed", 0))
        }

        // The target is passed through without bounds checking. sendTargetHumidity below reuses
        // this method with the dehumidifier's id.
        val payload = CommandPayload(targetHumidity = target)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendIonizerCommand(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendIonizerCommand failed", 0))
        }

        // The payload sets only the ionizer flag.
        val payload = CommandPayload(ionizer = value)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    /**
     * The caller builds the whole payload, so any combination of fields can be sent in one
     * request. Nothing is added or checked here beyond the token.
     */
    suspend fun sendFavoriteCommand(applianceId: String, payload: CommandPayload): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendFavoriteCommand failed", 0))
        }

        return transport.sendCommand(token, applianceId, payload, "")
    }

    /**
     * The mode string is forwarded exactly as received, with no conversion from an enum.
     */
    suspend fun sendPmLeadingModeCommand(applianceId: String, mode: String): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendPMLeadingModeCommand failed", 0))
        }

        val payload = CommandPayload(pmLeadingMode = mode)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendQuietFanCommand(applianceId: String, mode: OnOffState3): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendQuietFanCommand failed", 0))
        }

        // The quiet setting goes into quietMode as mode.toString().
        val payload = CommandPayload(
            quietMode = mode.toString()
        )
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun setChildLock(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendSafetyLockCommand failed", 0))
        }

        // Only childLock is set. The failure message is shared with setSafetyLock, so the two
        // can't be told apart by message alone.
        val payload = CommandPayload(childLock = value)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendDisplayBrightnessCommand(applianceId: String, brightness: Int): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendHumidityTargetCommand failed", 0))
        }

        // The brightness Int is sent unchanged in displayBrightness, with no range limiting.
        val payload = CommandPayload(displayBrightness = brightness)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendUiLightCommand(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendUILightCommand failed", 0))
        }

        // Only the uiLight flag is sent.
        val payload = CommandPayload(uiLight = value)
        return transport.sendCommand(token, applianceId, payload, "")
    }

    /**
     * Like sendFavoriteCommand, this sends a payload that the caller builds in full.
     */
    suspend fun sendUvLightCommand(applianceId: String, payload: CommandPayload): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendUVLightCommand failed", 0))
        }

        return transport.sendCommand(token, applianceId, payload, "")
    }

    suspend fun sendWakeToCleanCommand(applianceId: String, value: Boolean): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendWakeToCleanCommand failed", 0))
        }

        // This is the only command built as a BooleanCommandPayload. It goes through
        // sendRawRequest and ApplianceUpdater rather than the transport.
        val payload = BooleanCommandPayload(wakeToClean = value)
        return sendRawRequest(token, applianceId, payload)
    }

    suspend fun sendCommandWithPayload(applianceId: String, mode: FanMode): ApiResponseEmpty {
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendCommand failed", 0))
        }

        // The fan mode's toString() is written to the generic mode field, not to fanSpeed or
        // applianceMode.
        val payload = CommandPayload(
            mode = mode.toString()
        )
        return transport.sendCommand(token, applianceId, payload, "")
    }


    /** Sets the dehumidifier's target humidity (as [sendHumidityTargetCommand]). */
    suspend fun sendTargetHumidity(appliance: WellbeingDehumidifier, target: Int): ApiResponseEmpty =
        sendHumidityTargetCommand(appliance.id, target)

    /** Sets the mode of [applianceId] to [mode]; the sent mode is the value's wire string (toString). */
    suspend fun sendMode(applianceId: String, mode: Any?): ApiResponseEmpty {
        // Because mode is Any?, Kotlin's toString on a null value yields the text "null", and that
        // text would be sent as applianceMode.
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendModeCommand failed", 0))
        }
        return transport.sendCommand(token, applianceId, CommandPayload(applianceMode = mode.toString()), "")
    }

    /** Sets the vertical swing of [applianceId]; the sent state is the OnOffState's name. */
    suspend fun sendVerticalSwing(applianceId: String, state: OnOffState): ApiResponseEmpty {
        // The token check comes before the payload is built, so an empty token fails without
        // touching the state.
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendVerticalSwingCommand failed", 0))
        }
        return transport.sendCommand(token, applianceId, CommandPayload(verticalSwing = state.toString()), "")
    }

    /** Sets the display light of the dehumidifier; the sent state is the value's name. */
    suspend fun sendDisplayLight(appliance: WellbeingDehumidifier, state: MelroZa): ApiResponseEmpty {
        // Only the id is read from the dehumidifier object. The payload field is displayLight.
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("sendDisplayLightCommand failed", 0))
        }
        return transport.sendCommand(token, appliance.id, CommandPayload(displayLight = state.toString()), "")
    }

    /** Resets the filter lifetime of [applianceId] (the reset command "ON", as the air conditioner's). */
    suspend fun resetFilterLifetime(applianceId: String): ApiResponseEmpty {
        // The reset carries no argument. filterReset is always sent as the fixed string "ON".
        val token = responder.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(success = false, error = ErrorResponse("resetFilterLifetime failed", 0))
        }
        return transport.sendCommand(token, applianceId, CommandPayload(filterReset = "ON"), "")
    }

    /**
     * Takes a token the caller has already checked and does not check it again, so callers must
     * supply a non-empty token themselves.
     */
    suspend fun sendRawRequest(
        token: String,
        applianceId: String,
        payload: BooleanCommandPayload
    ): ApiResponseEmpty {
        // ApplianceUpdater takes the Boolean payload type, unlike the transport, which takes
        // CommandPayload.
        val response = client.updateAppliance(token, applianceId, payload)

        // On failure, the updater's own error is copied through as it is. No local message or code
        // 0 is made, unlike the token-failure paths.
        if (!response.success) {
            return ApiResponseEmpty(success = false, error = response.error)
        }

        // Any other content of the updater's response is dropped. Success is reduced to a new
        // empty result with a null error.
        return ApiResponseEmpty(success = true, error = null)
    }
}
