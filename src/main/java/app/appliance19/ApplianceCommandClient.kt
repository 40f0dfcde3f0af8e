package app.appliance19

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance17.ControlCommand
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.connectivity2.ScheduledWorkHolder
import app.support.Failure
import app.support.OneError
import app.support.Outcome
import app.support.Success
import kotlinx.serialization.json.JsonPrimitive

/**
 * The appliance cloud's command client: sends commands to an appliance and reads its filters, over
 * the cloud API at the configured base address. No file gives these paths, so each call goes under
 * its own name (placeholder paths): PUT `/sendCommand/{applianceId}`,
 * `/sendUiLockCommand/{applianceId}` and `/sendCommands/{applianceId}` with the JSON object of the
 * properties to set, GET `/fetchAirFilter/{applianceId}` and `/fetchWaterFilter/{applianceId}`, and PUT
 * `/startChillDrinks/{applianceId}` with a digital chill drinks run (its answer, the timer service's
 * [app.fridge2.DrinksTimerDto], is the fridge's new chill drinks timer), and PUT `/stopChillDrinks/{applianceId}`,
 * which stops the fridge's run (its answer is the stopped timer).
 */
class ApplianceCommandClient(
    private val authClient: AuthApiClient,
    @Suppress("unused") private val scheduledWork: ScheduledWorkHolder?,
) {
    /** Sends the command body [payload] to the appliance [applianceId] with the access token [token]. */
    suspend fun sendCommand(token: String, applianceId: String, payload: Any?, suffix: String): ApiResponseEmpty =
        CloudCalls.send(authClient, HttpMethod.PUT, "/sendCommand/$applianceId$suffix", token, CloudCalls.json(payload))

    /** Sends the UI lock request [payload] to the appliance [applianceId]. */
    suspend fun sendUiLockCommand(token: String, applianceId: String, payload: Any?, suffix: String): ApiResponseEmpty =
        CloudCalls.send(authClient, HttpMethod.PUT, "/sendUiLockCommand/$applianceId$suffix", token, CloudCalls.json(payload))

    /**
     * Sends [commandList] to the appliance [applianceId] in one request: each command's id to its
     * value, in the order given (a later command on the same id wins).
     */
    suspend fun sendCommands(accessToken: String, applianceId: String, vararg commandList: ControlCommand): ApiResponseEmpty {
        if (commandList.isEmpty()) return ApiResponseEmpty(false, ErrorResponse("sendCommands failed: no command", 0))
        val body = CloudCalls.properties(commandList.map { it.commandId to commandValue(it.commandValue) })
        return CloudCalls.send(authClient, HttpMethod.PUT, "/sendCommands/$applianceId", accessToken, body)
    }

    /** Reads the air filter of the appliance [applianceId] (its JSON, as the cloud holds it). */
    suspend fun fetchAirFilter(applianceId: String): Outcome<Any> = read("/fetchAirFilter/$applianceId")

    /** Reads the water filter of the appliance [applianceId] (its JSON, as the cloud holds it). */
    suspend fun fetchWaterFilter(applianceId: String): Outcome<Any> = read("/fetchWaterFilter/$applianceId")

    /**
     * Starts the digital chill drinks run [run] on the fridge [applianceId]: the timer that the cloud's timer service
     * answers, as the fridge's chill drinks state ([app.fridge.state.FridgeStateMapper.toTimerState]).
     */
    suspend fun startChillDrinks(applianceId: String, run: app.fridge2.ParamHolder): Outcome<Any> {
        val path = "/startChillDrinks/$applianceId"
        val answer = CloudCalls.call(authClient, HttpMethod.PUT, path, null, app.fridge2.DrinksTimerDto.serializer(),
            CloudCalls.json(app.fridge2.ParamHolder.serializer(), run))
        val timer = answer.data
        return if (answer.success && timer != null) Success(app.fridge.state.FridgeStateMapper.toTimerState(timer))
        else Failure(OneError("GENERAL", answer.errorResponse?.let { "${it.code}: ${it.detailedErrorMessage ?: it.message}" } ?: "$path failed"))
    }

    /**
     * Stops the digital chill drinks run of the fridge [applianceId]: the stopped timer that the cloud's timer service
     * answers, as the fridge's chill drinks state.
     */
    suspend fun stopChillDrinks(applianceId: String): Outcome<Any> {
        val path = "/stopChillDrinks/$applianceId"
        val answer = CloudCalls.call(authClient, HttpMethod.PUT, path, null, app.fridge2.DrinksTimerDto.serializer())
        val timer = answer.data
        return if (answer.success && timer != null) Success(app.fridge.state.FridgeStateMapper.toTimerState(timer))
        else Failure(OneError("GENERAL", answer.errorResponse?.let { "${it.code}: ${it.detailedErrorMessage ?: it.message}" } ?: "$path failed"))
    }

    private suspend fun read(path: String): Outcome<Any> {
        val answer = CloudCalls.call(authClient, HttpMethod.GET, path, null, kotlinx.serialization.json.JsonElement.serializer())
        val value = answer.data
        return if (answer.success && value != null) Success(value)
        else Failure(OneError("GENERAL", answer.errorResponse?.let { "${it.code}: ${it.detailedErrorMessage ?: it.message}" } ?: "$path failed"))
    }

    /** A command's value as sent: a String, number, Boolean or list as it is, anything else as "". */
    private fun commandValue(value: Any?): Any? = when (value) {
        is String, is Number, is Boolean, is List<*> -> value
        else -> JsonPrimitive("")
    }
}
