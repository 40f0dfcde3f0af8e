package appliance.rules

import app.sync.ui.isEndOfCycle
import app.sync.ui.isPaused
import appliance.state.MelroZa

/* The appliance state checks in the call form the command rules use. */

/** Whether [state] is the end of a cycle. */
internal fun isEndOfCycle(state: MelroZa): Boolean = state.isEndOfCycle()

/** Whether [state] is paused. */
internal fun isPaused(state: MelroZa): Boolean = state.isPaused()
