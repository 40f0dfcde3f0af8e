package levelcommand

import appliances.TargetAppliance

/** Sets the level of [target] (null: no level). */
data class SetLevelCommand(val target: TargetAppliance, val level: Int?)
