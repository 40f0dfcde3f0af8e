package command

import app.appliance13.ApplianceModel
import care2.ApplianceCommand
import commands.CommandType
import power.PowerState

/** The command that switches [appliance] on or off, as [state] says. */
fun PowerCommand(appliance: ApplianceModel, state: PowerState): ApplianceCommand =
    ApplianceCommand(appliance, if (state == PowerState.ON) CommandType.ON else CommandType.OFF)
