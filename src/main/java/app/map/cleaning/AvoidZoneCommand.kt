package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The map editor's command to save the avoid zones drawn on the current map of the robot [applianceId].
 * [onResult] hears (in flight, done) as the map's other commands report them (DivideRoomCommand).
 */
data class AvoidZoneCommand(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
