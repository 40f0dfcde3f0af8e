/*
 * Holds the appliance model in solroNix, the commands to send and the cycle memory option key.
 */
package app.shortcut.wd

import app.appliance13.ApplianceModel
import componentvalue.OptionKey
import app.appliance17.ControlCommand as CommandJson

data class SendWDShortcutCommandsUseCaseData(
  val solroNix: ApplianceModel,
  val commands: List<CommandJson>,
  val cycleMemoryComponent: OptionKey,
)
