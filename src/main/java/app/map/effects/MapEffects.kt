package app.map.effects

import app.wellbeing.reducer.Action2

/**
 * The map [mapId] of the robot [applianceId] changed on the cloud (app.map.cleaning.CleanCommandHandler
 * emits it after an edit): its maps are fetched again, [message] (when given) is shown, and
 * [onResult] hears (in flight, done) once that is over.
 */
data class MapUpdatedEffect(
    val applianceId: String,
    val mapId: Int,
    val message: String? = null,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2

/** The map [mapId] became the selected map of the robot [applianceId]. */
data class MapSelectedEffect(val applianceId: String, val mapId: Int) : Action2

/** Leave the map screen for the one before it. */
object NavigateBackEffect : Action2
