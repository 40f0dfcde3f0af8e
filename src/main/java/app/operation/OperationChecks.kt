package app.operation

import appliance.oven.MelroZa

/** Whether a cavity in the operation state [state] is running. */
fun isRunning(state: MelroZa): Boolean = state == MelroZa.RUNNING
