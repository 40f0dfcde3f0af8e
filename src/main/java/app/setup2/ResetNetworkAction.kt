package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The provisioning action that action.dispatch.ActionCollector answers with a new search for the
 * appliance instead of a retry. The tree names it only in that `is` check, so it has no members;
 * it is an action, as the collector's source is.
 */
class ResetNetworkAction : Action2
