package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The map editor's command to save what its expanded view edited on the current map of the robot [applianceId].
 * [onResult] hears (in flight, done) as the map's other commands report them (DivideRoomCommand).
 */
data class ExpandedViewCommand(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
