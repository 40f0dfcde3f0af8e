package app.planning

import app.wellbeing.reducer.Action2

/** The room task of robot [applianceId] uses its cleaning plan [planId]. */
data class PlanSelectedEvent(val applianceId: String, val planId: String) : Action2
