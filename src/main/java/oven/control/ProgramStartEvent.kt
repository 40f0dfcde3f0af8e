package oven.control

import appliance.oven.CavityPosition

/** A program start on cavity [position]: whether it started, and the code of what happened (0: nothing more to say). */
data class ProgramStartEvent(
    val position: CavityPosition?,
    val started: Boolean,
    val code: Int,
)
