package setup

import app.wellbeing.reducer.Action2

/** Starts the setup of a new appliance; the same action as [app.setup2.StartAction]. */
typealias StartSetupAction = app.setup2.StartAction

/**
 * Setup goes on by letting the user pick the appliance from a list; [fromScan] tells whether the
 * list comes from a finished scan (false: the alternative start, with no scan yet).
 */
data class SelectAppliance(val fromScan: Boolean) : Action2

/** Setup goes on by searching for the appliance in the default way. */
data object SearchForApplianceDefault : Action2

/** The next setup step for an appliance of the usual setup type. */
data object DefaultStep : Action2

/** The next setup step for an appliance of the magic setup type. */
data object NullableUtils : Action2
