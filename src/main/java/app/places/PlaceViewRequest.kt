package app.places

import app.wellbeing.reducer.Action2

/** The place [placeId] of the user's places is to be opened for editing (it becomes the pending place). */
data class PlaceViewRequest(val placeId: String?) : Action2
