package session

import app.wellbeing.reducer.Action2

/**
 * An action of the setup's session, which app.setup2.SetupActionProcessor hands to
 * app.connect.SessionDispatcher.
 */
interface SessionAction : Action2
