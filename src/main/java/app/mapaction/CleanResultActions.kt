package app.mapaction

/** The clean result of the room [areaId] is asked for (a room of the history map was picked). */
data class CleanResult(val areaId: String)

/**
 * Whether the clean result is shown ([show]); [onDismiss] runs once it is closed (it clears the
 * room's selection on the screen).
 */
class CleanResultToggle(val show: Boolean, val onDismiss: () -> Unit)
