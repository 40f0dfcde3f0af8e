package app.automation

/**
 * One automation routine of the user, as the routine screens list and edit it
 * (AppState.routinesState): its id on the routine service, the name the user gave it, and whether
 * it is switched on. The routine cards show the name and a switch bound to [enabled]; turning the
 * switch sends a copy with [isEnabled] changed.
 *
 * Its triggers and actions are read from the routine service's entity ([stored], see
 * RoutineEntityMapping.kt), which is kept so that a routine sent back keeps what the app does not read.
 */
data class Routine(
    val id: String = "",
    val name: String = "",
    val isEnabled: Boolean = true,
    val triggers: List<RoutineTrigger> = emptyList(),
    val actions: List<ControlEvent> = emptyList(),
    /** Where the routine is kept (the routine gateway marks the routine service's routines). */
    val syncStatus: app.sync.SyncStatus? = null,
    /** The routine service's entity this routine was read from (none for a new routine). */
    val stored: app.model2.RoutineEntity? = null,
) {
    companion object

    /** Whether the routine is on (the name the routine cards use for [isEnabled]). */
    val enabled: Boolean
        get() = isEnabled
}
