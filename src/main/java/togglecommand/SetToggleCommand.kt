package togglecommand

import appliances.ToggleTarget

/** Switches [target]'s toggle on or off. */
data class SetToggleCommand(val target: ToggleTarget, val enabled: Boolean)
