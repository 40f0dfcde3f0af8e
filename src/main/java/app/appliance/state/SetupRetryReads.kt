package app.appliance.state

import app.setup2.ApplianceState

/** Whether the appliance being set up may retry its onboarding ([app.setup2.SetupProgress.canRetry]). */
fun ApplianceState.supportsRetry(): Boolean = applianceState.canRetry
