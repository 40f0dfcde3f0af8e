package app.event

import app.setup2.SetupUpdate

/** Tells the store that the app's background service has started and runs (app.setup2.ApplianceSetupCoroutine sends it). */
data object ServiceRunning : SetupUpdate
