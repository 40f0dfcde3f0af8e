package app.appliance29

/**
 * The setup flow's appliance changed to the one with product number [pnc]; sent before the follow-up
 * action once the amber screen contents for that pnc have been fetched (app.appliance31's
 * runSetupAction).
 */
data class ApplianceStateChange(val pnc: String) : Action()
