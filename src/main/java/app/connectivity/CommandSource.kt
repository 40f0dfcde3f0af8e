package app.connectivity

import app.wellbeing.reducer.Action2

/**
 * Asks setup to check the appliance [applianceId]: if it is in the error state, its setup is
 * aborted and it is removed.
 */
data class CommandSource(val applianceId: String) : Action2, ButtonVariant
