package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The appliance [applianceIdentifier] is online with the cloud after its setup: the setup moves on
 * to its next screen (app.appliance22.ApplianceSetupFlow2, after the cloud result).
 */
data class NavCompositionHelper(val applianceIdentifier: String) : Action2
