package app.places

/**
 * The store's reduce step for the user's places (AppState.placesState): a load asked for
 * ([ApplianceStateUpdate], which the places step app.places.PlaceLoadCollector runs) sets whether they
 * are loading, and the loaded or changed places ([PlacesChanged], PlaceRepository) are kept, loaded.
 */
object PlacesReducer {
    fun reduce(state: PlacesState, action: Any): PlacesState = when (action) {
        is ApplianceStateUpdate -> state.copy(isLoading = action.loading)
        is PlacesChanged -> state.copy(places = action.places, isLoading = false, isLoaded = true)
        else -> state
    }
}
