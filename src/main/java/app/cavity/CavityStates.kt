package app.cavity

import appliance.oven.MelroZa as CavityPhase

/** Checks on the phase an oven cavity reports. */
object CavityStates {
    /** Whether a cycle is under way in the cavity: running, waiting for a delayed start, paused or in alarm. */
    fun isActive(state: CavityPhase): Boolean =
        state == CavityPhase.RUNNING || state == CavityPhase.DELAYED_START ||
            state == CavityPhase.PAUSED || state == CavityPhase.ALARM
}
