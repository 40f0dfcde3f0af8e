package app.appliance32

import aircon.AcMode
import app.ac.commands.AcCommandSender
import app.api.ApiResponseEmpty
import app.api.Keys
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.filter.Temperature
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import app.core2.LoadCapabilitiesDone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import wellbeing.FanMode
import wellbeing.MelroZa
import wellbeing.RunState2
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * The app store's middleware for the remote actions of the air appliances (air purifiers,
 * dehumidifiers, air conditioners): it joins each action to the handler that the tree holds for it
 * in this package (ApplyDeviceStateAction, DeviceModeSetter, SetAutoMopWashAction,
 * ApplianceSyncAction, ApplianceSyncHandler, ApplianceRefreshAction, ResetFiltersAction,
 * ResetFilterLifetimeHandler), and sends the others the plainest way their command senders offer
 * ([ApplianceActionController]'s DeviceCommandSender for purifiers and dehumidifiers,
 * [AcCommandSender] for air conditioners): a value outside its setting's range
 * ([AirApplianceRules]) is refused with [AirApplianceRules.OUT_OF_RANGE]; once the cloud took a
 * command, the store's copy of the appliance takes the new value (UpdateApplianceFromModel), as
 * the package's handlers do; a command the cloud refused sends [ApiError] with the appliance's
 * internal failure message into [channel] (the store's middleware output, which the screens see
 * among the store's events). Once the list's capabilities are loaded (LoadCapabilitiesDone, which puts the
 * list's appliances into the store again) the air conditioners take the choices of their capabilities
 * and the dehumidifiers their capabilities, which their range checks read ([loadAcCapabilities]), and the fridges their
 * compartments' temperature ranges ([loadFridgeCapabilities]). Any other action gives an empty flow.
 */
class WellbeingApplianceMiddleware(
    private val controller: ApplianceActionController,
    private val acSender: AcCommandSender,
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        @Suppress("UNCHECKED_CAST")
        val errors = channel as MutableSharedFlow<Any>
        return when (action) {
            // The dehumidifier's actions, with the package's handlers.
            is SetTargetHumidity -> flow<Action2> { setTargetHumidity(appState, action, channel, this) }
            is UpdateModeAction -> flow<Action2> { DeviceModeSetter(appState, controller).invoke(action) { emit(it as Action2) } }
            is UpdateVerticalSwing -> flow<Action2> { ApplianceSyncAction(action, appState, controller).invoke(this) }
            is UpdateDisplayLight -> flow<Action2> { ResetFilterLifetimeHandler(appState, controller, action).invoke(this) }
            is ResetFilterLifetime -> flow<Action2> { ResetFiltersAction(appState, action, controller, errors).invoke(this) }
            // The purifiers' actions.
            is UpdateTargetHumidity -> flow<Any> { SetAutoMopWashAction(action, appState, controller, errors).invoke(this) }
            is UpdateIonizerCommand -> flow<Action2> { ApplianceSyncHandler(action, appState, controller).invoke(this) }
            is UpdateUiLightCommand -> flow<Action2> { ApplianceRefreshAction(action, appState, controller).invoke(this) }
            is UpdateWorkMode -> flow<Action2> { setWorkMode(appState, action, channel, this) }
            is InternalFailureAction -> flow<Action2> { setFanSpeed(appState, action, channel, this) }
            // Power: an air conditioner's or a dehumidifier's.
            is UpdatePower -> flow<Action2> { setPower(appState, action, channel, this) }
            // The air conditioner's actions.
            is UpdateModeCommand -> flow<Action2> { setAcMode(appState, action, channel, this) }
            is UpdateFanSpeedSetting2 -> flow<Action2> { setFanSpeedSetting(appState, action, channel, this) }
            is IncreaseTargetTemperature -> flow<Action2> { changeTargetTemperature(appState, action.applianceId, action.delta, channel, this) }
            is DecreaseTargetTemperature -> flow<Action2> { changeTargetTemperature(appState, action.applianceId, -action.delta, channel, this) }
            is SetTimer -> flow<Action2> { setTimer(appState, action, channel, this) }
            // The list's capabilities are in: the air conditioners take the choices of their capabilities, the dehumidifiers and fridges theirs.
            is LoadCapabilitiesDone -> flow<Action2> { loadAcCapabilities(action.appliances, this); loadFridgeCapabilities(action.appliances, this) }
            else -> emptyFlow<Any?>()
        }
    }

    private fun appliance(state: AppState, id: String) = state.applianceListState.findAppliance(id)

    private suspend fun refuse(channel: MutableSharedFlow<Any?>) {
        channel.emit(ApiError(Keys.keyOf(AirApplianceRules.OUT_OF_RANGE)))
    }

    /** Whether the cloud took the command ([response] as the senders answer it). */
    private suspend fun taken(response: Any?, channel: MutableSharedFlow<Any?>): Boolean {
        val success = (response as? ApiResponseEmpty)?.success ?: (response == true)
        if (!success) channel.emit(ApiError(Keys.keyOf("Error_Appliance_InternalFailure_Header")))
        return success
    }

    /** A dehumidifier's target humidity: refused outside its range, else ApplyDeviceStateAction. */
    private suspend fun setTargetHumidity(state: AppState, action: SetTargetHumidity, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val dehumidifier = appliance(state, action.applianceId) as? WellbeingDehumidifier ?: return
        if (action.targetHumidity !in AirApplianceRules.targetHumidityRange(dehumidifier.capabilities)) return refuse(channel)
        ApplyDeviceStateAction(action, state, controller).invoke(out)
    }

    /** A purifier's work mode (PowerOff switches it off). */
    private suspend fun setWorkMode(state: AppState, action: UpdateWorkMode, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val purifier = appliance(state, action.applianceId) ?: return
        if (action.workMode == FanMode.Unknown || action.workMode == FanMode.NotSet) return
        action.progress(true)
        val response = controller.commandSender.sendCommandWithPayload(action.applianceId, action.workMode)
        action.progress(false)
        if (!taken(response, channel)) return
        val updated = when (purifier) {
            is WellbeingPurifier -> purifier.copy(workMode = action.workMode)
            is WellbeingAirPurifier -> purifier.copy(workMode = action.workMode)
            is WellbeingPurifierA5A7 -> purifier.copy(workMode = action.workMode)
            else -> return
        }
        out.emit(UpdateApplianceFromModel(updated))
    }

    /** A purifier's fan speed: refused outside its range. */
    private suspend fun setFanSpeed(state: AppState, action: InternalFailureAction, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val purifier = appliance(state, action.applianceId) ?: return
        val range = AirApplianceRules.fanSpeedRange((purifier as? WellbeingPurifier)?.capabilities ?: (purifier as? WellbeingAirPurifier)?.capabilities)
        if (action.fanSpeed !in range) return refuse(channel)
        action.progress(true)
        val response = controller.commandSender.sendFanSpeedCommand(action.applianceId, action.fanSpeed)
        action.progress(false)
        if (!taken(response, channel)) return
        val updated = when (purifier) {
            is WellbeingPurifier -> purifier.copy(fanSpeed = action.fanSpeed)
            is WellbeingAirPurifier -> purifier.copy(fanSpeed = action.fanSpeed)
            is WellbeingPurifierA5A7 -> purifier.copy(fanSpeed = action.fanSpeed)
            else -> return
        }
        out.emit(UpdateApplianceFromModel(updated))
        action.favorites?.let { out.emit(SelectFavoriteIfMatchesSettings2(action.applianceId, it, action.selectFavorite)) }
    }

    /** Switches an air conditioner or a dehumidifier on or off. */
    private suspend fun setPower(state: AppState, action: UpdatePower, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        if (action.power == RunState2.NotSet) return
        when (val target = appliance(state, action.applianceId)) {
            is WellbeingAc -> {
                action.progress(true)
                val response = acSender.setApplianceState(target.id, action.power)
                action.progress(false)
                if (taken(response, channel)) out.emit(UpdateApplianceFromModel(target.copy(power = action.power)))
            }
            // The dehumidifier's own power handler: its analytics, then the climate appliances' run
            // state command (service.ApplianceController), and the new power once the cloud took it; a
            // refused command shows the error message as the other commands do.
            is WellbeingDehumidifier ->
                RemoteExpandedViewSync(state, service.ApplianceController(acSender) { taken(false, channel) })
                    .invoke(action) { out.emit(it as Action2) }
            else -> Unit
        }
    }

    /** An air conditioner's mode. */
    private suspend fun setAcMode(state: AppState, action: UpdateModeCommand, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val ac = appliance(state, action.applianceId) as? WellbeingAc ?: return
        if (action.mode == AcMode.NOT_SET) return
        action.progress(true)
        val response = acSender.setMode(ac, MelroZa(action.mode, action.mode))
        action.progress(false)
        if (taken(response, channel)) out.emit(UpdateApplianceFromModel(ac.copy(mode = MelroZa(action.mode, action.mode))))
    }

    /** The fan speed setting of an air conditioner (its reported speed's wire value). */
    private suspend fun setFanSpeedSetting(state: AppState, action: UpdateFanSpeedSetting2, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val ac = appliance(state, action.applianceId) as? WellbeingAc ?: return
        val wire = action.fanSpeedSetting.value ?: return
        action.progress(true)
        val response = acSender.setFanSpeed(ac, MelroZa(wire, wire))
        action.progress(false)
        if (taken(response, channel)) out.emit(UpdateApplianceFromModel(ac.copy(fanSpeedSetting = MelroZa(action.fanSpeedSetting, action.fanSpeedSetting))))
    }

    /** An air conditioner's target temperature, [delta] °C from the one it has: refused outside its range. */
    private suspend fun changeTargetTemperature(state: AppState, applianceId: String, delta: Int, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val ac = appliance(state, applianceId) as? WellbeingAc ?: return
        val current = acTargetTemperature(ac) ?: return
        val next = AirApplianceRules.targetTemperatureRange(ac.capabilities).stepFrom(current, delta) ?: return refuse(channel)
        val temperature = Temperature(next.toDouble(), next * 9.0 / 5.0 + 32.0)
        val response = acSender.setTargetTemperature(ac, temperature)
        if (taken(response, channel)) out.emit(UpdateApplianceFromModel(ac.copy(targetTemperature = MelroZa(next, next))))
    }

    /** An air conditioner's timer: [SetTimer.minutes] from now, 0 stops it. */
    private suspend fun setTimer(state: AppState, action: SetTimer, channel: MutableSharedFlow<Any?>, out: FlowCollector<Action2>) {
        val ac = appliance(state, action.applianceId) as? WellbeingAc ?: return
        action.progress(true)
        val seconds = action.minutes * 60
        val response = if (ac.power == RunState2.On) acSender.stopTimer(ac.id, seconds) else acSender.startTimer(ac.id, seconds)
        action.progress(false)
        taken(response, channel)
    }

    companion object {
        /** The air conditioner's target temperature in whole °C (its setting's reported value). */
        fun acTargetTemperature(ac: WellbeingAc): Int? = when (val value = ac.targetTemperature.value ?: ac.targetTemperature.option) {
            is Number -> Math.round(value.toFloat())
            is Temperature -> Math.round(value.celsius).toInt()
            is String -> value.toDoubleOrNull()?.let { Math.round(it).toInt() }
            else -> null
        }
    }
}
