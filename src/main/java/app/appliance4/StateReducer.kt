package app.appliance4

import app.setup2.ApplianceState2
import app.wellbeing.reducer.Action2

/** A step of the setup store: gives the state that follows [state] once [action] is applied. */
interface StateReducer {
    fun reduce(state: ApplianceState2, action: Action2): ApplianceState2
}
