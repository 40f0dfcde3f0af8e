package app.screen

import app.appliance.model2.ScreenFlowState
import app.wellbeing.reducer.Action2

/** An action on the setup's screen flow: it gives the flow that follows. */
interface ScreenAction : Action2 {
    fun reduce(flow: ScreenFlowState): ScreenFlowState
}
