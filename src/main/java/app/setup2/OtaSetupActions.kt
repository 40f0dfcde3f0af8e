package app.setup2

import app.wellbeing.reducer.Action2

/** The firmware (OTA) step of a Delta setup (app.obtazo.ApplianceEventHandler): no answer came in time. */
data object OtaTimeoutAction : Action2

/** The appliance's firmware is up to date. */
data object OtaUpToDateAction : Action2

/** The firmware update has started on the appliance. */
data object OtaUpdateStartedAction : Action2

/** A firmware update is available: its [version]. */
data class OtaUpdateAvailableAction(val version: String) : Action2

/** The firmware step failed: the appliance's or the app's [message]. */
data class OtaFailedAction(val message: String) : Action2
