package app.setup2

import app.wellbeing.reducer.Action2

/** Turns the setup's network toggle off: the appliance reported its onboarding as running on its own. */
data object DisableAction : Action2

/** Asks the appliance being set up to scan for Wi-Fi networks. */
data object WifiScanCommand : Action2

/** Sets whether the setup's network toggle is [enabled], for the setup state [value]. */
data class ToggleAction(val value: SetupState, val enabled: Boolean) : Action2
