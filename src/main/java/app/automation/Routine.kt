package app.automation

/**
 * One automation routine of the user, as the routine screens list and edit it
 * (AppState.routinesState): its id on the routine service, the name the user gave it, and whether
 * it is switched on. The routine cards show the name and a switch bound to [enabled]; turning the
 * switch sends a copy with [isEnabled] changed.
 *
 * Only these core members are written so far; the routine's triggers, actions and tasks, and its
 * mapping to and from the service's entity, belong to the routine model that the routine service
 * and screens bring in with them.
 */
data class Routine(
    val id: String = "",
    val name: String = "",
    val isEnabled: Boolean = true,
    val triggers: List<RoutineTrigger> = emptyList(),
    val actions: List<ControlEvent> = emptyList(),
    /** Where the routine is kept (the routine gateway marks the routine service's routines). */
    val syncStatus: app.sync.SyncStatus? = null,
) {
    companion object

    /** Whether the routine is on (the name the routine cards use for [isEnabled]). */
    val enabled: Boolean
        get() = isEnabled
}
