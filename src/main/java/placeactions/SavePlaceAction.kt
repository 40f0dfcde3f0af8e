package placeactions

import places.Place

/** Saves [place]. */
data class SavePlaceAction(val place: Place)
