package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * The room command that the map editor's dialog sends for the robot [applianceId]: the text of
 * its field [name] for the room [roomId] of the selected map; [onResult] hears (in flight, done)
 * as the map's other room commands report them (RenameRoomAction).
 */
data class DivideRoomCommand(
    val applianceId: String,
    val name: String,
    val roomId: Int,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
