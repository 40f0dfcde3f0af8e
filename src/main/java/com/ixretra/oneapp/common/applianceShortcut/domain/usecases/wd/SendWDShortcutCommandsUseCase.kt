/*
 * Sends a list of control commands for an appliance through the settings repository, then may send
 * a second, smaller batch. The full list is sent twice. The extra batch goes out only when the
 * appliance passes hasShortcutWithoutList and the commands switch dry mode on. Every unsuccessful
 * update is turned into an exception, and the single catch maps it to a Failure with ShortcutError
 * carrying the message. Setting keys are matched against ids built by splicing the cycle-memory
 * component's key into an option key.
 */
package com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd

import app.flow12.Failure
import app.flow12.FlowEventHandler
import flow.Result2 as Result
import app.flow12.Success
import app.shortcut.wd.SendWDShortcutCommandsUseCaseData
import app.appliance17.ControlCommand
import componentvalue.OptionKey
import componentvalue.DataSource
import app.ui11.hasShortcutWithoutList
import shortcut.ShortcutError
import settings.ApplianceSettingsRepository
import java.util.concurrent.CancellationException

class SendWDShortcutCommandsUseCase(private val commandApi: ApplianceSettingsRepository) :
    FlowEventHandler<SendWDShortcutCommandsUseCaseData, Result<Unit>> {
    override suspend fun handleEvent(event: SendWDShortcutCommandsUseCaseData): Result<Unit> {
        val (appliance, commands, cycleMemoryComponent) = event
        return try {
            // the full command set is sent twice
            repeat(2) {
                if (!commandApi.updateSettings(appliance.id, *commands.toTypedArray()).success) {
                    // Throwing here jumps straight to the catch, so any remaining repetition and
                    // the shortcut batch are skipped and the result is Failure("api failed").
                    throw CancellationException("api failed")
                }
            }
            // When either check is false, the result is Success after the two full sends alone.
            if (appliance.hasShortcutWithoutList()) {
                if (commands.hasDryModeEnabled(cycleMemoryComponent)) {
                    val commandsForShortcut = commands.filterShortcutItems(cycleMemoryComponent)
                    if (!commandApi.updateSettings(appliance.id, *commandsForShortcut.toTypedArray()).success) {
                        throw CancellationException("api failed")
                    }
                }
            }
            Success(Unit)
        } catch (e: Exception) {
            Failure(ShortcutError(e.message))
        }
    }

    /**
     * Keeps, in their original order, the commands whose id equals one of four built keys
     * (Program, HumidityTarget, DryingTime, MemoryId). Duplicates are kept; if none match, the
     * list is empty and updateSettings is still called with no commands.
     */
    private fun List<ControlCommand>.filterShortcutItems(
        cycleMemoryComponent: OptionKey
    ): ArrayList<ControlCommand> {
        val list = arrayListOf<ControlCommand>()
        list.addAll(
            this.filter {
                it.commandId == buildSettingKey(
                    OptionKey.Program, cycleMemoryComponent
                ) || it.commandId == buildSettingKey(
                    OptionKey.HumidityTarget, cycleMemoryComponent
                ) || it.commandId == buildSettingKey(
                    OptionKey.DryingTime, cycleMemoryComponent
                ) || it.commandId == buildSettingKey(
                    OptionKey.MemoryId, cycleMemoryComponent
                )
            }
        )
        return list
    }

    /**
     * Returns true at the first command whose id is the dry-mode key and whose value equals true;
     * false or a value of any other type does not count.
     */
    private fun List<ControlCommand>.hasDryModeEnabled(cycleMemoryComponent: OptionKey): Boolean {
        this.forEach {
            if (it.commandId == buildSettingKey(
                    OptionKey.EWX1943DryMode, cycleMemoryComponent
                ) && it.commandValue == true
            ) return true
        }

        return false
    }

    companion object {
        /**
         * Replaces each occurrence of the user-selections key inside component's key with value's
         * key, e.g. key A+U+B becomes A+V+B; a key without U comes back unchanged.
         */
        private fun buildSettingKey(component: OptionKey, value: OptionKey): String {
            return component.key.replace(DataSource.UserSelections.key, value.key)
        }
    }
}
