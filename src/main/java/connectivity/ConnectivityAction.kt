package connectivity

import app.wellbeing.reducer.Action2

/**
 * An action of the setup's connectivity checks, which app.setup2.SetupActionProcessor hands to
 * app.connectivity4.ConnectivityEmitter (with app.notify.FlowFactory kind 1).
 */
interface ConnectivityAction : Action2
