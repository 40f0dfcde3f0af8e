package app.routine2

import app.api.TextKey

/**
 * What happened to a routine event ([type]) and the text key of the message the routine screens
 * show for it; app.actions.SnackbarEventCollector (kind 3) shows a deletion's message.
 */
data class RoutineEventMessage(
    @JvmField val type: RoutineEventResult,
    @JvmField val messageKey: TextKey?,
)
