package app.state.rules

import app.state.MachineState

/** Whether [state] keeps a new program from being selected (a cycle runs, waits or is in alarm). */
fun isBlocking(state: MachineState): Boolean = when (state) {
    MachineState.Running, MachineState.Paused, MachineState.DelayedStart, MachineState.Alarm -> true
    else -> false
}

/** Whether the machine does nothing (off, idle or unknown). */
fun isInactive(state: MachineState): Boolean = when (state) {
    MachineState.Unknown, MachineState.Off, MachineState.Idle -> true
    else -> false
}
