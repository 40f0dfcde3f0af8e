package app.appliance32

import aircon.AcMode
import app.api.ApiResponseEmpty
import app.api.Keys
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.connectivity2.StorageMode
import app.core2.UpdateApplianceFromModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import remote.FanSpeed
import wellbeing.MelroZa

/**
 * One action of the air conditioner's expanded view as [CleaningStateEffect] runs it: a mode
 * (UpdateModeCommand) or a fan speed (UpdateFanSpeedSetting2) goes to the appliance through the
 * effect's AcCommandSender, as WellbeingApplianceMiddleware sends them. The selection the
 * appliance had is kept in the effect's cache under the appliance's id and the setting until the
 * cloud answers; once it took the command, the store's copy takes the new value
 * (UpdateApplianceFromModel) and the change is tracked ([CleaningStateEffect.trackSelectionChange]).
 * A command the cloud refused sends [ApiError] with the internal failure message into
 * [commandChannel]. Any other action does nothing.
 */
class ApplianceActionCoroutine(
    private val action: Action2,
    private val deviceState: AppState,
    private val effect: CleaningStateEffect,
    private val commandChannel: MutableSharedFlow<Any?>,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        when (action) {
            is UpdateModeCommand -> setMode(action, collector)
            is UpdateFanSpeedSetting2 -> setFanSpeed(action, collector)
            else -> Unit
        }
    }

    private fun airConditioner(id: String): WellbeingAc? =
        deviceState.applianceListState.findAppliance(id) as? WellbeingAc

    private suspend fun setMode(command: UpdateModeCommand, collector: FlowCollector<Action2>) {
        val ac = airConditioner(command.applianceId) ?: return
        if (command.mode == AcMode.NOT_SET) return
        val cacheId = ac.id + ".mode"
        (ac.mode.value as? AcMode)?.let { effect.stateRepository.putCached(StorageMode.Persistent, cacheId, it, AcMode::class) }
        command.progress(true)
        val response = effect.deviceRepository.setMode(ac, MelroZa(command.mode, command.mode))
        command.progress(false)
        if (!taken(response)) return
        val updated = ac.copy(mode = MelroZa(command.mode, command.mode))
        collector.emit(UpdateApplianceFromModel(updated))
        CleaningStateEffect.trackSelectionChange(effect, command.mode, updated, cacheId, AcMode::class)
    }

    private suspend fun setFanSpeed(command: UpdateFanSpeedSetting2, collector: FlowCollector<Action2>) {
        val ac = airConditioner(command.applianceId) ?: return
        val wire = command.fanSpeedSetting.value ?: return
        val cacheId = ac.id + ".fanSpeedSetting"
        (ac.fanSpeedSetting.value as? FanSpeed)?.let { effect.stateRepository.putCached(StorageMode.Persistent, cacheId, it, FanSpeed::class) }
        command.progress(true)
        val response = effect.deviceRepository.setFanSpeed(ac, MelroZa(wire, wire))
        command.progress(false)
        if (!taken(response)) return
        val updated = ac.copy(fanSpeedSetting = MelroZa(command.fanSpeedSetting, command.fanSpeedSetting))
        collector.emit(UpdateApplianceFromModel(updated))
        CleaningStateEffect.trackSelectionChange(effect, command.fanSpeedSetting, updated, cacheId, FanSpeed::class)
    }

    /** Whether the cloud took the command ([response] as the sender answers it). */
    private suspend fun taken(response: Any?): Boolean {
        val success = (response as? ApiResponseEmpty)?.success ?: (response == true)
        if (!success) commandChannel.emit(ApiError(Keys.keyOf("Error_Appliance_InternalFailure_Header")))
        return success
    }
}
