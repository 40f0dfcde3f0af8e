/*
 * Loads the stored care-scheduler presets and, when one of them has the requested start mode,
 * pushes a CarePresetsUpdate into the view model's state. A failed load is logged at Error
 * severity instead, and the state is left as it was. Only for the cheapest-energy mode is a
 * location loaded first, and its selected flag and value go into the update.
 */
package care.scheduler.preset

import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetStartMode
import logging.Severity
import reducers.CarePresetsUpdate
import app.flow12.PelrovoError
import result.Either2
import util.isSingle
import care.scheduler.preset.execute

suspend fun CareSchedulerPresetDetailViewModel.loadPresets(startMode: PresetStartMode){
    val presetLocation = when (startMode) {
        PresetStartMode.START_WHEN_ENERGY_IS_CHEAPEST -> loadLocation()
        else -> null
    }

    // No location, whether from another start mode or a null load result, counts as not selected.
    val isselected = presetLocation?.selected?: false
    val strings = labelProvider.get()
    when(val resp = loadPresetsUseCase.execute()){
        is Either2.Failure<*> -> {
            // The failure payload is expected to be a PelrovoError; a missing throwable is
            // replaced so the log call always gets one.
            val err = resp.error as PelrovoError
            val log = logger
            val message = err.message ?: ""
            val throwable = err.throwable
                ?: IllegalStateException("CareSchedulerPresetDetailViewModel: failed to initialize view state")
            val tag = log.tag
            // The entry is only passed on when the logger's configured minimum severity is Error
            // or lower.
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, tag, message, throwable)
            }
        }
        is Either2.Success<*> -> {
            // If no preset has the requested type, the let block is skipped and no update is made.
            val selectedKey = (resp.value as CareSchedulerSettingsPresets).presets.find { startMode == it.type }
            selectedKey?.let {
                val result = (resp.value as CareSchedulerSettingsPresets).presets.filter {
                    it.presetOn
                }
                // True only when exactly one preset is on and it is the matched one; two presets
                // on gives false even if one of them matches.
                val someActive = result.isSingle() && result.first().type == it.type

                return@let updateState(CarePresetsUpdate(this,it, startMode, someActive, isselected, presetLocation, strings))
            }
        }
    }
}
