package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The map editor's command to stop the cleaning that the robot [applianceId] runs.
 * [onResult] hears (in flight, done) as the map's other commands report them (DivideRoomCommand).
 */
data class StopCleanCommand(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
