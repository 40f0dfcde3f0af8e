package app.routine2

import app.wellbeing.reducer.Action2
import geojson.Place

/** The place of the routine being edited changed: [place] was saved, or null when it was deleted. */
data class RoutineAction(val place: Place?) : Action2
