package app.routine

/**
 * What the routines list shows (the routine repositories' list updates, [RoutineListUpdate]): no
 * appliance at all, appliances that support routines but no routine yet, or the routines.
 */
enum class RoutineListState {
    NO_APPLIANCES,
    ROUTINES_SUPPORTED_APPLIANCES_PRESENT,
    ROUTINES_LIST,
}
