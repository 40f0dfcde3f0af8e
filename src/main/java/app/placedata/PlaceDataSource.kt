package app.placedata

import app.api.ApiResponse
import app.auth2.AuthRepository
import app.flow11.PlacesSearchApi
import app.places.remote.PlacesRemoteSource
import geojson.FeatureType
import geojson.Place
import places.repo.entity.Geometry
import places.repo.entity.LocationPlace
import places.repo.entity.PlaceEntity
import places.repo.entity.Properties

/**
 * The user's places (app.places.PlaceRepository's source): loads, saves, updates and deletes them
 * through the routine service's places endpoints ([PlacesRemoteSource]) with the signed-in user's
 * token, and finds places by text through [PlacesSearchApi]. The server keeps a place as a GeoJSON
 * point feature; its coordinates are longitude, then latitude.
 */
class PlaceDataSource(
    private val remoteSource: PlacesRemoteSource,
    private val searchApi: PlacesSearchApi,
    private val authRepository: AuthRepository,
) {
    /** The user's places. */
    suspend fun load(): ApiResponse<List<Place>> {
        val response = remoteSource.getPlaces(authRepository.getAccessToken())
        return ApiResponse(response.errorResponse, response.data?.map { it.toPlace() }, response.success)
    }

    /** Adds [place]; the data is the place as the server saved it (with its id), when it sends one back. */
    suspend fun save(place: Place): ApiResponse<Place> {
        val response = remoteSource.addPlace(authRepository.getAccessToken(), place.toEntity())
        return ApiResponse(response.errorResponse, response.data?.toPlace(), response.success)
    }

    /** Saves the changes of [place]. */
    suspend fun update(place: Place): ApiResponse<Place> {
        val response = remoteSource.updatePlace(authRepository.getAccessToken(), place.toEntity())
        return ApiResponse(response.errorResponse, response.data?.toPlace(), response.success)
    }

    /** Deletes the place [placeId]. */
    suspend fun delete(placeId: String): ApiResponse<Unit> {
        val response = remoteSource.deletePlace(authRepository.getAccessToken(), placeId)
        return ApiResponse(response.errorResponse, null, response.success)
    }

    /** The places that a text search for [query] in [category] finds (not yet saved: no id). */
    suspend fun find(query: String, category: String): ApiResponse<List<Place>> {
        val response = searchApi.searchText(query, category)
        return ApiResponse(response.errorResponse, response.data?.places?.map { it.toPlace() }, response.success)
    }
}

private fun PlaceEntity.toPlace(): Place = Place(
    id = properties.placeID,
    details = Place.Details(properties.name, properties.description),
    location = Place.Location(
        address = "",
        latitude = geometry.coordinates.getOrNull(1) ?: 0.0,
        longitude = geometry.coordinates.getOrNull(0) ?: 0.0,
    ),
)

private fun LocationPlace.toPlace(): Place = Place(
    details = Place.Details(displayName.text),
    location = Place.Location(formattedAddress, location.latitude, location.longitude),
)

private fun Place.toEntity(): PlaceEntity = PlaceEntity(
    type = FeatureType.Place.value,
    geometry = Geometry("Point", listOf(location?.longitude ?: 0.0, location?.latitude ?: 0.0)),
    properties = Properties(
        placeID = id ?: "",
        userID = null,
        name = details?.name ?: "",
        description = details?.description ?: "",
    ),
)
