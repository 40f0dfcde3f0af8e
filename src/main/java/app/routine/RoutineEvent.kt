package app.routine

import app.api.TextKey

/**
 * What became of a routine call. The routine edit screen reads the position of each entry
 * (ApplianceActionHandler kind 10): 2 added (the screen closes), 3 not added and 4 not deleted
 * (a warning shows), 5 deleted and 6 updated (the screen closes), the others change nothing there.
 * The entries are the ones the routine calls name (app.routine.RoutineRepository); their order is
 * the one that screen's branches imply (a placeholder).
 */
enum class RoutineEventStatus {
    FETCH_ROUTINE_ERROR,
    ROUTINE_GEOFENCE_TRIGGERED,
    ROUTINE_ADDED,
    ROUTINE_NOT_ADDED,
    ROUTINE_NOT_DELETED,
    ROUTINE_DELETED,
    ROUTINE_UPDATED,
    ROUTINE_GEOFENCE_NOT_TRIGGERED,
}

/**
 * A routine call's outcome as the routine screens receive it: its [status] and the text key of
 * the message to show (null for none). The statuses also stand under this name
 * (RoutineEvent.ROUTINE_ADDED ...), as the routine calls name them.
 */
data class RoutineEvent(
    val status: RoutineEventStatus,
    val message: TextKey?,
) {
    companion object {
        @JvmField val FETCH_ROUTINE_ERROR = RoutineEventStatus.FETCH_ROUTINE_ERROR
        @JvmField val ROUTINE_GEOFENCE_TRIGGERED = RoutineEventStatus.ROUTINE_GEOFENCE_TRIGGERED
        @JvmField val ROUTINE_ADDED = RoutineEventStatus.ROUTINE_ADDED
        @JvmField val ROUTINE_NOT_ADDED = RoutineEventStatus.ROUTINE_NOT_ADDED
        @JvmField val ROUTINE_NOT_DELETED = RoutineEventStatus.ROUTINE_NOT_DELETED
        @JvmField val ROUTINE_DELETED = RoutineEventStatus.ROUTINE_DELETED
        @JvmField val ROUTINE_UPDATED = RoutineEventStatus.ROUTINE_UPDATED
        @JvmField val ROUTINE_GEOFENCE_NOT_TRIGGERED = RoutineEventStatus.ROUTINE_GEOFENCE_NOT_TRIGGERED
    }
}
