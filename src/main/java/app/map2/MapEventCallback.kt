/*
 * Callback that turns a map UI value into an ActionViewModel event, with kind selecting how the
 * value is read: 0 is a new label for mapState, 1 is a PlaceResult whose icon fills a
 * RoutineSelectedEvent, and anything else is a GeofenceLocation for one.
 */
package app.map2

import app.actions2.ActionViewModel
import app.automation.GeofenceLocation
import app.places.PlaceResult
import app.places.MapFeatureUpdated
import app.routine2.RoutineSelectedEvent
import geojson.GeoFeature

class MapEventCallback(
    private val events: ActionViewModel,
    private val mapState: GeoFeature?,
    private val kind: Int
) : Function1<Any?, Unit> {

    constructor(mapState: GeoFeature?, events: ActionViewModel) : this(events, mapState, 0)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val label = value as String
                // For kind 0 a null mapState dispatches nothing, whereas the other kinds dispatch
                // even with a null feature.
                mapState?.let {
                    // Only the geometry label changes; if geometry is null the copy keeps it null
                    // and the event is still sent.
                    val updatedFeature = it.copy(
                        geometry = it.geometry?.copy(label = label)
                    )
                    events.dispatch(MapFeatureUpdated(updatedFeature))
                }
            }
            1 -> {
                val placeResult = value as PlaceResult
                val vicinityResourceId = placeResult.iconResId
                events.dispatch(
                    RoutineSelectedEvent(
                        geoFeature = mapState,
                        iconResId = vicinityResourceId
                    )
                )
            }
            else -> {
                val locationEntity = value as GeofenceLocation
                events.dispatch(
                    RoutineSelectedEvent(
                        geoFeature = mapState,
                        location = locationEntity
                    )
                )
            }
        }
    }
}
