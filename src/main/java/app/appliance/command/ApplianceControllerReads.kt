package app.appliance.command

import app.api.ApiResponseEmpty
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.appliance33.phCoreState
import app.command.PropertyPath
import app.core2.UpdateApplianceFromModel
import app.optimistic.OptimisticUIResetter
import app.optimistic.TimerState
import commands.CommandType
import componentvalue.OptionKey

/*
 * What ApplianceController reads from the classes it works with, under the names it gives them.
 */

/** Whether the appliance's properties have remote control on (read as ScreenBaseChecks reads it). */
internal val Map<*, *>.isRemote: Boolean
    get() {
        val value = this[OptionKey.RemoteControl.key] ?: return false
        return value == true ||
            value.toString().contains("ENABLED", ignoreCase = true) && !value.toString().contains("DISABLED", ignoreCase = true)
    }

/** The property's place on the wire (its component name). */
internal val OptionKey.path: PropertyPath get() = PropertyPath(key)

/** Whether the service took the command. */
internal val ApiResponseEmpty.isSuccessful: Boolean get() = success

/** The execute command that sends this command type to [appliance]. */
internal fun CommandType.toControlCommand(appliance: ApplianceModel): ControlCommand =
    ControlCommand(OptionKey.ExecuteCommand.key, name)

/**
 * Reacts to the optimistic UI timer: once it has finished, the store's current appliance is read
 * again, which drops the optimistic values, and put back into the store (as
 * OptimisticTimerStateHandler does).
 */
internal fun OptimisticUIResetter.onTimerState(state: Any?) {
    if (state != TimerState.Finished) return
    val current = runCatching { store.state.phCoreState }.getOrNull() as? Appliance ?: return
    val refreshed = resetAppliance(current) as? Appliance ?: return
    store.onAction(UpdateApplianceFromModel(refreshed))
}
