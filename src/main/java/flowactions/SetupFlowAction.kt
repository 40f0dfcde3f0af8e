package flowactions

import app.wellbeing.reducer.Action2

/**
 * An action of the setup flow's own steps, which app.setup2.SetupActionProcessor hands to
 * setupflow.SetupFlowCoroutine (with the ApplianceState2 actions).
 */
interface SetupFlowAction : Action2
