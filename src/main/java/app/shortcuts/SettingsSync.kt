/*
 * Writes a favorite into an appliance's shortcut slot, or resets that slot, using the values in
 * PreSendCommandData. A non-reset run sends two updateSettings batches in order. The second batch
 * is sent only if the first succeeds. If either batch fails, the run ends with
 * CancellationException.
 */
package app.shortcuts

import app.api.ApiResponseEmpty
import app.appliance13.SolroNix
import app.appliance17.ControlCommand
import componentvalue.OptionKey
import app.flow2.PreSendCommandData
import app.home.event.EventHelper
import app.program.ProgramId
import java.util.concurrent.CancellationException

class SettingsSync(val params: PreSendCommandData, val service: CycleShortcutProvider) {
    suspend fun run() {
        // Throws ClassCastException if the appliance is not a SolroNix.
        val appliance = params.appliance as SolroNix
        val shortcutSetting = params.shortcutSetting
        val favorite = params.favorite
        var response: ApiResponseEmpty
        var nickName: ControlCommand? = null
        // On reset, only updateProgramSetting is called and no exception is raised here.
        if (params.resetShortcut) {
            service.updateProgramSetting(appliance, shortcutSetting.key)
        } else {
            // Null when the favorite has no Program setting; that null is then the value of the
            // second batch's Program command.
            val program = EventHelper.settingsOf(favorite).settings.firstOrNull { it.optionKey == OptionKey.Program.value }?.value
            nickName = service.createNickname(appliance, favorite.favoriteName, service.localize(OptionKey.FavoriteCycleNickname.value, shortcutSetting.key))
            // When isComplete is false, the nickname command is left out of both batches.
            if (!service.isComplete(appliance)) {
                nickName = null
            }
            // The slot is first written with the hidden-tests program, then again with the favorite's own program.
            val settings = listOfNotNull(ControlCommand(service.localize(OptionKey.Program.value, shortcutSetting.key), ProgramId.MachineSettingsHiddenTests.value),
                ControlCommand(name = shortcutSetting.key.value + "/memoryId", value = shortcutSetting.value),
                nickName)
            // listOfNotNull drops the nickname when it is null, so the first batch has two or
            // three commands.
            response = service.settingsStore.updateSettings(appliance.id, settings.toTypedArray())
            if (response.success) {
                val settings = listOfNotNull(ControlCommand(service.localize(OptionKey.Program.value, shortcutSetting.key), program),
                    ControlCommand(name = shortcutSetting.key.value + "/memoryId", value = shortcutSetting.value),
                    favorite.applianceSettings.firstOrNull { it.optionKey == OptionKey.QuickSelect.value }?.let { ControlCommand(
                        name = service.localize(OptionKey.QuickSelect.value, shortcutSetting.key), value = it.value) },
                    nickName)
                response = service.settingsStore.updateSettings(appliance.id, settings.toTypedArray())
                if (response.success) {
                    return
                }
            }

            // Coroutine code treats this exception as cancellation rather than as an ordinary
            // failure.
            throw CancellationException("api failed")
        }
    }
}
