package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * Renames the room [roomId] of the selected map of the robot [applianceId] to [name]; [onResult]
 * hears (in flight, done) as CleanCommandHandler reports them.
 */
data class RenameRoomAction(
    val applianceId: String,
    val roomId: Int,
    val name: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
