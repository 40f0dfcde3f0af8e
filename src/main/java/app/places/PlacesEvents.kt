package app.places

import app.api.TextKey
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect
import geojson.Place

/** What a place call ended in, as the places screens show it (each entry's name is its key). */
enum class VolumeUnit {
    GET_PLACES_ERROR,
    PLACE_NOT_ADDED,
    PLACE_ADDED,
    PLACE_NOT_UPDATED,
    PLACE_UPDATED,
    PLACE_NOT_DELETED,
    PLACE_DELETED,
    FIND_PLACE_ERROR,
    FIND_PLACE,
}

/**
 * A message of the places calls to the screen: its outcome [unit], the [message] to show (none on
 * success), the [place] a save returned and the [places] a search found.
 */
class ApplianceCommand @JvmOverloads constructor(
    @JvmField val unit: VolumeUnit,
    @JvmField val message: TextKey? = null,
    @JvmField val place: Place? = null,
    @JvmField val places: List<Any?>? = null,
) : CareStoreEffect

/** The user's places were loaded or changed: the list the store keeps. */
data class PlacesChanged(val places: List<Place>) : Action2

/** The loaded places, with the pending one marked as selected. */
data class ApplianceDisconnect(val places: List<Place>) : Action2

/** Whether the places are [loading]; [unit] is the outcome to report once they are loaded. */
data class ApplianceStateUpdate(val loading: Boolean, val unit: VolumeUnit?) : Action2

/** The pending place, as the server saved it (with its id). */
data class PlaceChanged(val place: Place) : Action2

/** Asks for [place] (or the pending place when null) to be saved as changed. */
data class PlaceUpdateRequest(val place: Place?) : Action2

/** The places a search found. */
data class FeedItem(val places: List<Place>) : Action2

/** The place feature on the map was changed (e.g. its label edited). */
data class MapFeatureUpdated(val feature: geojson.GeoFeature) : Action2

/** A place that a search offered, with the icon of its kind ([iconResId], a drawable resource). */
data class PlaceResult(val feature: geojson.GeoFeature?, val iconResId: Int)

/** Whether the places screen shows its loading state ([loading]); [unit] is the outcome it waits for. */
data class SetLoadingState(val loading: Boolean, val unit: VolumeUnit?) : Action2
