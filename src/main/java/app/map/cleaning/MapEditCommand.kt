package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The map editor's command to save the edits of the current map of the robot [applianceId].
 * [onResult] hears (in flight, done) as the map's other commands report them (DivideRoomCommand).
 */
data class MapEditCommand(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
