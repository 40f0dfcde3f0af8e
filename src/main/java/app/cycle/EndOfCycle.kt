package app.cycle

import appliance.state.MelroZa

/** Whether the appliance has finished its cycle ([state] is the end of cycle). */
fun isEndOfCycleState(state: MelroZa?): Boolean = state == MelroZa.EndOfCycle
