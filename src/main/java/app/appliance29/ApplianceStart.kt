package app.appliance29

import app.wellbeing.reducer.Action2

/** The appliance setup starts (emitted when a setup's country has been logged). */
data object ApplianceStart : Action2
