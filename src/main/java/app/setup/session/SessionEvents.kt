package app.setup.session

import app.setup2.SetupEvent

/** The session key of the appliance being set up is its serial [serialKey]. */
data class ApplianceStateChange(val serialKey: String) : SetupEvent()

/** The session key [serialKey] was found for the appliance [applianceId]. */
data class SessionKeyResolved(val applianceId: String, val serialKey: String) : SetupEvent()
