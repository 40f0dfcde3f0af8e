package statuses

import appliance.state.MelroZa

/** Whether the appliance is running a cycle. */
fun MelroZa.isRunning(): Boolean = this == MelroZa.Running

/** Whether the cycle is paused. */
fun MelroZa.isPaused(): Boolean = this == MelroZa.Paused

/** Whether the cycle waits for its delayed start. */
fun MelroZa.isDelayedStart(): Boolean = this == MelroZa.DelayedStart

/** Whether the cycle has ended. */
fun MelroZa.isEndOfCycle(): Boolean = this == MelroZa.EndOfCycle
