package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The provisioning agent is left to the cloud agent: sent instead of an error report when the cloud
 * link is not healthy or a cloud agent was already asked for (app.errorreport.ApplianceErrorReporter).
 */
object CloudAgentAction : Action2
