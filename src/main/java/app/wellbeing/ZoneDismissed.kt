package app.wellbeing

import app.wellbeing.reducer.Action2

/** The user dismissed the zone [zoneId] of the robot's map (sent to the store by app.account.ui's ZoneDismissAction). */
data class ZoneDismissed(val zoneId: String) : Action2
