package app.invitation

import app.appliance32.ApplianceIdCommand

/** Asks for the connectivity of the appliance [applianceId] to be checked again. */
data class ConnectivityTrigger(override val applianceId: String) : ApplianceIdCommand()
