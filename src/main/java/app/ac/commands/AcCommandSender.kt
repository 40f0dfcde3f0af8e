package app.ac.commands

import account.model.TemperatureUnit
import acs.AcsType
import aircon.DisplayLight
import aircon.GalriRixType
import aircon.SessionModel2
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.capabilities2.WellbeingAc
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.device.UnitConverter
import app.filter.Temperature
import app.state.FilterModel
import app.wellbeing.network.WellbeingAcCommand
import settings.OnOffState
import wellbeing.MelroZa
import wellbeing.RunState2
import kotlin.math.roundToInt

/**
 * Sends the commands of an air conditioner (KoinDefinitionSwitch kind 8 builds it), each as a
 * [WellbeingAcCommand] that holds only the setting it changes, through [commandSender] under the
 * signed-in user's access token. Like its sibling [ApplianceCommandSender], an empty token stops the
 * call before anything reaches the network and gives a failed reply that names the call, with error
 * code 0. The wire value of a setting is its constant's value or name (a placeholder where no
 * file gives it).
 */
class AcCommandSender(
    val commandSender: ApplianceCommandClient,
    val responseSource: AuthRepository,
    val timerService: TimerService,
    val unitConverter: UnitConverter,
    val listener: TraceDispatcher,
) {
    private suspend fun send(name: String, applianceId: String, command: WellbeingAcCommand): Any {
        val token = responseSource.getAccessToken()
        if (token.isEmpty()) {
            return ApiResponseEmpty(false, ErrorResponse("$name failed", 0, null, null, null))
        }
        return commandSender.sendCommand(token, applianceId, command, "")
    }

    private fun MelroZa.wire(): String? = (value ?: option)?.toString()

    suspend fun setMode(appliance: WellbeingAc, mode: MelroZa): Any =
        send("setMode", appliance.id, WellbeingAcCommand(mode = mode.wire()))

    suspend fun setFanSpeed(appliance: WellbeingAc, speed: MelroZa): Any =
        send("setFanSpeed", appliance.id, WellbeingAcCommand(fanSpeedSetting = speed.wire()))

    /** The target in both scales; the appliance reads the one of its temperature representation. */
    suspend fun setTargetTemperature(appliance: WellbeingAc, temperature: Temperature): Any =
        send(
            "setTargetTemperature", appliance.id,
            WellbeingAcCommand(
                targetTemperatureC = temperature.celsius.roundToInt(),
                targetTemperatureF = temperature.fahrenheit.roundToInt(),
            ),
        )

    suspend fun setTemperatureRepresentation(applianceId: String, unit: TemperatureUnit): Any =
        send("setTemperatureRepresentation", applianceId, WellbeingAcCommand(temperatureRepresentation = unit.name.uppercase()))

    /** Power: the run state's own wire value (OFF, RUNNING ...). */
    suspend fun setApplianceState(applianceId: String, state: RunState2): Any =
        send("setApplianceState", applianceId, WellbeingAcCommand(executeCommand = state.stringValue ?: state.name))

    suspend fun startTimer(applianceId: String, time: Long): Any =
        send("startTimer", applianceId, WellbeingAcCommand(startTime = time))

    suspend fun stopTimer(applianceId: String, time: Long): Any =
        send("stopTimer", applianceId, WellbeingAcCommand(stopTime = time))

    /** Cancels the start and/or stop timer, as [ApplianceCommandSender.cancelTimer] does: 0 cancels a timer, the other is left out. */
    suspend fun cancelTimer(applianceId: String, cancelStart: Boolean, cancelStop: Boolean): Any =
        send(
            "cancelTimer", applianceId,
            WellbeingAcCommand(startTime = if (cancelStart) 0L else null, stopTime = if (cancelStop) 0L else null),
        )

    suspend fun setUiLockMode(applianceId: String, mode: FilterModel): Any =
        send("setUiLockMode", applianceId, WellbeingAcCommand(uiLockMode = mode == FilterModel.On))

    suspend fun resetFilterLifetime(applianceId: String): Any =
        send("resetFilterLifetime", applianceId, WellbeingAcCommand(filterReset = "ON"))

    suspend fun setSleepMode(applianceId: String, state: OnOffState): Any =
        send("setSleepMode", applianceId, WellbeingAcCommand(sleepMode = state.value))

    suspend fun setTurbo(applianceId: String, state: OnOffState): Any =
        send("setTurbo", applianceId, WellbeingAcCommand(turboFunction = state.value))

    suspend fun setEco(applianceId: String, state: OnOffState): Any =
        send("setEco", applianceId, WellbeingAcCommand(energySavingMode = state.value))

    suspend fun setIonizer(applianceId: String, state: OnOffState): Any =
        send("setIonizer", applianceId, WellbeingAcCommand(cleanAirMode = state.value))

    suspend fun setAutoSense(applianceId: String, state: OnOffState): Any =
        send("setAutoSense", applianceId, WellbeingAcCommand(autoSenseMode = state.value))

    suspend fun setComfortAir(applianceId: String, state: OnOffState): Any =
        send("setComfortAir", applianceId, WellbeingAcCommand(comfortAir = state.value))

    /** Self-clean: the appliance of a known model family ([AcsType]) takes iClean, one of no known family the auto-clean trigger (a placeholder rule: no file says which takes which). */
    suspend fun setSelfClean(applianceId: String, state: OnOffState, acsType: AcsType?): Any =
        send(
            "setSelfClean", applianceId,
            if (acsType == null) WellbeingAcCommand(autoCleanTrigger = state.value) else WellbeingAcCommand(iClean = state.value),
        )

    suspend fun setSelfDry(applianceId: String, state: OnOffState): Any =
        send("setSelfDry", applianceId, WellbeingAcCommand(xFan = state.value))

    suspend fun setLedLight(applianceId: String, state: OnOffState): Any =
        send("setLedLight", applianceId, WellbeingAcCommand(displayLight = state.value))

    suspend fun sendStatusLightCommand(applianceId: String, light: SessionModel2): Any =
        send("sendStatusLightCommand", applianceId, WellbeingAcCommand(displayLight = light.name))

    suspend fun setDisplayLight(applianceId: String, light: DisplayLight): Any =
        send("setDisplayLight", applianceId, WellbeingAcCommand(displayLight = light.name))

    suspend fun setAcSoundVolume(applianceId: String, soundVolume: Int): Any =
        send("setAcSoundVolume", applianceId, WellbeingAcCommand(soundVolume = soundVolume))

    suspend fun setAirDirection(applianceId: String, verticalDirection: String?, horizontalDirection: String?): Any =
        send("setAirDirection", applianceId, WellbeingAcCommand(verticalSwing = verticalDirection, horizontalSwing = horizontalDirection))

    /** Swing in one direction: vertical and diffuse swing move the vertical flaps, horizontal the horizontal ones. */
    suspend fun setSwing(applianceId: String, type: GalriRixType, state: OnOffState): Any =
        send(
            "setSwing", applianceId,
            when (type) {
                GalriRixType.HORIZONTAL -> WellbeingAcCommand(horizontalSwing = state.value)
                GalriRixType.DIFFUSE -> WellbeingAcCommand(flapOscillate = state.value)
                else -> WellbeingAcCommand(verticalSwing = state.value)
            },
        )
}
