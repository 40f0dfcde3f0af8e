package app.state

import appliance.state.MelroZa

/** Whether the appliance stands idle (on, no cycle running). */
fun MelroZa.isIdle(): Boolean = this == MelroZa.Idle

/** Whether the appliance is running a cycle. */
fun MelroZa.isRunning(): Boolean = this == MelroZa.Running
