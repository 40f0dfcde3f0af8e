/*
 * Runs place loading, saving, updating, deleting and searching against a PlaceDataSource and turns
 * each result into events. Failures go to the writer shared flow as an ApplianceCommand with a
 * VolumeUnit error code and a text key, and state changes go to the perform collector. Save,
 * update and delete act on placesState.pendingPlace; loading goes through markSelected, and saving
 * and deleting also emit RoutineAction.
 */
package app.places

import app.api.ApiResponse
import app.api.Keys
import app.automation.LocationEventInfo
import app.care.debugmenu.AppState
import app.placedata.PlaceDataSource
import app.routine2.RoutineAction
import geojson.Place
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaceRepository(private val dataSource: PlaceDataSource) {

    suspend fun loadPlaces(
            state: AppState,
            perform: FlowCollector<Any>,
            writer: MutableSharedFlow<ApplianceCommand>,
            onSuccess: VolumeUnit?
    ) {
        val apiResponse = dataSource.load()

        // A failed load emits GET_PLACES_ERROR and returns before onSuccess, so callers get either
        // the error or the success unit, never both.
        if (!apiResponse.success) {
            writer.emit(ApplianceCommand(VolumeUnit.GET_PLACES_ERROR, Keys.keyOf("Error_SomethingWentWrong_Title")))
            return
        }

        // Passing null keeps markSelected from emitting onSuccess; it is emitted once below, even
        // if markSelected returned early on an error response or null data.
        markSelected(apiResponse, state, perform, writer, null)
        onSuccess?.let { writer.emit(ApplianceCommand(it, null)) }
    }

    suspend fun markSelected(
        apiResponse: ApiResponse<*>,
        state: AppState,
        perform: FlowCollector<Any>,
        writer: MutableSharedFlow<ApplianceCommand>,
        onSuccess: VolumeUnit?
    ) {
        onSuccess?.let { writer.emit(ApplianceCommand(it, null)) }
        if (apiResponse.errorResponse != null) {
            writer.emit(ApplianceCommand(VolumeUnit.GET_PLACES_ERROR, Keys.keyOf("Error_SomethingWentWrong_Title")))
            return
        }

        var places = apiResponse.data as List<Place>? ?: return

        // Flag the pending place as selected in the loaded list
        state.placesState.pendingPlace?.let { pendingPlace ->
            places = places.map { place ->
                if (state.placesState.pendingPlace == place) {
                    // The match uses ==, which is structural for a data class as copy implies;
                    // non-matching places keep their selected value, so an earlier selection is
                    // not cleared.
                    place.copy(selected = true)
                } else {
                    place
                }
            }
        }

        perform.emit(PlacesChanged(places))
        perform.emit(ApplianceDisconnect(places))
    }

    suspend fun savePlace(
        perform: FlowCollector<Any>,
        writer: MutableSharedFlow<ApplianceCommand>,
        state: AppState
    ) {
        // Without a pending place nothing is saved and no event or command is emitted.
        val place = state.placesState.pendingPlace ?: return
        val apiResponse = dataSource.save(place)

        if (!apiResponse.success) {
            writer.emit(ApplianceCommand(VolumeUnit.PLACE_NOT_ADDED, Keys.keyOf("Snackbar_SaveTask_Err")))
            return
        }

        writer.emit(ApplianceCommand(VolumeUnit.PLACE_ADDED, null, apiResponse.data as Place?))
        perform.emit(ApplianceStateUpdate(false, VolumeUnit.PLACE_ADDED))

        // MARK: - Routine: When adding a new place
        val placeWithId = place.copy(id = (apiResponse.data as Place?)?.id)
        // The routine events get the pending place with the id from the response; if the response
        // has no data, the id becomes null.
        perform.emit(PlaceChanged(placeWithId))
        perform.emit(RoutineAction(placeWithId))
    }

    suspend fun updatePlace(
            state: AppState,
            action: PlaceUpdateRequest,
            perform: FlowCollector<Any>,
            writer: MutableSharedFlow<ApplianceCommand>
    ) {
        // An explicit place in the request wins over the pending place; with neither, the call
        // returns without touching the data source.
        val place = action.place ?: state.placesState.pendingPlace ?: return
        val apiResponse = dataSource.update(place)
        if (!apiResponse.success) {
            writer.emit(ApplianceCommand(VolumeUnit.PLACE_NOT_UPDATED, Keys.keyOf("Snackbar_SaveTask_Err")))
            return
        }
        perform.emit(ApplianceStateUpdate(false, VolumeUnit.PLACE_UPDATED))
    }


    suspend fun deletePlace(
            perform: FlowCollector<Any>,
            writer: MutableSharedFlow<ApplianceCommand>,
            state: AppState
    ) {
        val place = state.placesState.pendingPlace ?: return

        // Determine if pending place is currently active
        val currentPlaceEnter = state.routineEventsState.trigger?.marker as? LocationEventInfo

        // A place without an id returns here, before any data source call or event.
        val placeId = place.id ?: return
        val apiResponse = dataSource.delete(placeId)
        if (!apiResponse.success) {
            writer.emit(ApplianceCommand(VolumeUnit.PLACE_NOT_DELETED, Keys.keyOf("Snackbar_DeleteTask_Err")))
            return
        }
        // The local list is filtered instead of reloaded, and every entry sharing the deleted id
        // is dropped.
        val updatedPlaces = state.placesState.places.filter { it.id != place.id }
        if (updatedPlaces.isEmpty()) {
            perform.emit(PlacesChanged(listOf()))
        } else {
            perform.emit(PlacesChanged(updatedPlaces))
        }
        writer.emit(ApplianceCommand(VolumeUnit.PLACE_DELETED, null))

        // MARK: - Routine: When deleting a place
        // Clear the routine when its location trigger pointed at the deleted place
        if (currentPlaceEnter?.placeId == place.id) {
            // place.id is non-null here, so with no location trigger the left side is null and the
            // routine is kept; only a trigger whose placeId equals the deleted id clears it.
            perform.emit(RoutineAction(null))
        }
    }

    suspend fun findPlaces(
            perform: FlowCollector<Any>,
            writer: MutableSharedFlow<ApplianceCommand>,
            query: String,
            category: String
    ) {
        val apiResponse = dataSource.find(query, category)

        if (!apiResponse.success) {
            writer.emit(ApplianceCommand(
                VolumeUnit.FIND_PLACE_ERROR,
                Keys.keyOf("Error_SomethingWentWrong_Title")
            ))
            return
        }

        // Null data on success returns without events; otherwise the results go to perform as a
        // FeedItem and to writer as a FIND_PLACE command.
        val places = apiResponse.data as List<Place>? ?: return

        perform.emit(FeedItem(places))
        writer.emit(ApplianceCommand(
            VolumeUnit.FIND_PLACE,
            places = places
        ))
    }
}
