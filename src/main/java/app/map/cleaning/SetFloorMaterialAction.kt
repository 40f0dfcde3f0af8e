package app.map.cleaning

import app.wellbeing.reducer.Action2

/** A floor material of a room, by its [key] as the robot's map command carries it. */
data class FloorMaterial(val key: String)

/**
 * Sets the floor [material] of the one room chosen on the selected map of the robot [applianceId];
 * [onResult] hears (in flight, done) as CleanCommandHandler reports them.
 */
data class SetFloorMaterialAction(
    val applianceId: String,
    val material: FloorMaterial,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
