package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The onboarding is complete and the remote appliance is to be selected ([value]), as the final
 * setup action (app.navigation12.OnboardingSupport.logSourceAndComplete).
 */
data class SelectRemoteAppliance(val value: Boolean) : Action2
