package app.state

import app.wellbeing.reducer.Action2

/** The appliance's Wi-Fi was switched on ([isEnabled] true) or off during provisioning. */
data class ApplianceStateChange(val isEnabled: Boolean) : Action2
