package app.airpurifier

import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * An air purifier as its location row shows it: the name of the place it stands in, the area of
 * that place, and the resolver its texts are made with.
 */
data class AirPurifierAppliance(
    val locationName: String?,
    val locationArea: LocationArea?,
    val labelResolver: LabelResolver,
)

/** The area of a place: its [value] in the unit whose label key is [unitKey]. */
data class LocationArea(val unitKey: TextKey, val value: Double)
