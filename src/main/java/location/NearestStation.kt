package location

import app.api.TextKey

/**
 * The outdoor air quality station nearest to the appliance: its place ([city], [address],
 * [coordinatesText] as "lat,lon"), its [distance] in the user's unit and the text key that formats
 * that distance ("km_Away_Value" or "mi_Away_Value").
 */
data class NearestStation(
    val city: String?,
    val address: String?,
    val coordinatesText: String?,
    val distance: Double,
    val stationDistanceText: TextKey
) {
    /** The key that formats [distance] for display; the same as [stationDistanceText]. */
    val label: TextKey get() = stationDistanceText
}
