package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The map editor's command to delete the selected virtual walls of the current map of the robot [applianceId].
 * [onResult] hears (in flight, done) as the map's other commands report them (DivideRoomCommand).
 */
data class VirtualWallDeleteCommand(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
