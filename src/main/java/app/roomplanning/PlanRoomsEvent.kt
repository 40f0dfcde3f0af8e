package app.roomplanning

import app.wellbeing.reducer.Action2

/** The rooms of cleaning plan [planId] of robot [applianceId] are wanted (a room task cleans [roomIds] of them). */
data class PlanRoomsEvent(val applianceId: String, val planId: String, val roomIds: List<String>?) : Action2
