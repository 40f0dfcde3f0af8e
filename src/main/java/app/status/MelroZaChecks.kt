package app.status

import appliance.state.MelroZa

/** Questions the option builders ask of an appliance's run state. */
object MelroZaChecks {
    /** The appliance runs a cycle. */
    fun isRunning(status: MelroZa?): Boolean = status == MelroZa.Running

    /** A cycle waits for its delayed start. */
    fun isDelayedStart(status: MelroZa?): Boolean = status == MelroZa.DelayedStart

    /** The running cycle is paused. */
    fun isPaused(status: MelroZa?): Boolean = status == MelroZa.Paused
}
