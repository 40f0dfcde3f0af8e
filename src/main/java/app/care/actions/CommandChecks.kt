package app.care.actions

import app.appliance13.ApplianceModel
import app.viewmapper.ViewMapperScreen
import appliances.ControllableAppliance
import care2.ApplianceCommand
import commands.CommandType

// The checks that NextStepAction runs before it sends a command, and the send. No file gives the
// rules that block, restrict or leave a command unsupported (PLACEHOLDERS for
// the README, like app.ui10.isRestrictedModel): none applies, so every command is sent.

/** Whether the appliance's capabilities block a start: never (no rule is given). */
internal fun ViewMapperScreen.isStartBlocked(): Boolean = false

/** Whether [type] is restricted on [appliance] (for [option], where one is given): never (no rule is given). */
internal fun CareViewModel.isCommandRestricted(appliance: ApplianceModel, type: CommandType, option: Any?): Boolean = false

/** Whether [appliance] does not support [type] (for [option], where one is given): never (no rule is given). */
internal fun CareViewModel.isCommandUnsupported(appliance: ControllableAppliance, type: CommandType, option: Any?): Boolean = false

/** Sends [command] to the appliance on the screen ([CareViewModel.sendCommand]). */
internal fun CareViewModel.sendApplianceCommand(command: ApplianceCommand) = sendCommand(command.type)
