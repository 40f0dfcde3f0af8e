package app.actions3

import app.wellbeing.reducer.Action2

/**
 * The store action that sets the navigation once the household state has been cleared (emitted by
 * oneapp.flow.StateGateCoroutine after navigation observing is turned on).
 */
object SetNavigation : Action2 {
    override fun toString(): String = "SetNavigation"
}
