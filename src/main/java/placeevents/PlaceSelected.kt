package placeevents

import app.wellbeing.reducer.CareStoreEffect
import geojson.Place

/** Tells the store that the user picked [place] (from the place search, to add it). */
data class PlaceSelected(val place: Place) : CareStoreEffect
