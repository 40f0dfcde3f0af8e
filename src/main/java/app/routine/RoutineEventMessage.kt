package app.routine

import app.api.TextKey

/**
 * A routine call's outcome under the name the OCP routine repository (RoutineRepository2) sends it
 * by: the [RoutineEvent] with that status ([event]) and the text key of the message to show (none
 * when not given), which the routine screens receive from the store's channel.
 */
fun RoutineEventMessage(event: RoutineEventStatus, message: TextKey? = null): RoutineEvent =
    RoutineEvent(event, message)
