package core

import app.appliance4.StateReducer
import app.setup2.ApplianceState2
import app.wellbeing.reducer.Action2

/**
 * Reducer over an appliance service (the oven component or the socket service wrapper): a setup
 * outcome that reaches it becomes the next state; any other action leaves the state as it is.
 */
class ServiceReducer(val service: Any) : StateReducer {
    override fun reduce(state: ApplianceState2, action: Action2): ApplianceState2 =
        if (action is ApplianceState2) action else state
}
