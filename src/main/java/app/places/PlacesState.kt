package app.places

import app.wellbeing.reducer.State
import geojson.Place

/**
 * The store's state of the user's places (the locations routines use): the loaded [places], the
 * place being added or edited ([pendingPlace]), and whether places are loading or were loaded.
 */
data class PlacesState(
    val places: List<Place> = emptyList(),
    val pendingPlace: Place? = null,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
) : State {
    /** The same as [isLoading]. */
    val loading: Boolean get() = isLoading

    /** The loaded [places], as a field for the Java screens. */
    @JvmField
    val items: List<Place> = places
}
