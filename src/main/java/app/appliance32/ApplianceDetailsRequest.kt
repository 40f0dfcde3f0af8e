package app.appliance32

import app.cleaning2.MapPreset

/**
 * Loads the map details of Pure i robot [applianceId] (ApplianceDetailsLoader): map [mapId] of
 * [floor] in [configuration], drawn with [mapPreset].
 */
data class ApplianceDetailsRequest(
    val applianceId: String,
    val mapPreset: MapPreset = MapPreset.Purei,
    val mapId: String? = null,
    val floor: Int? = null,
    val configuration: String? = null,
) : ApplianceCommand()
