package app.automation

/**
 * One trigger ("event") of a routine: what starts it, a time of day or a place the user arrives
 * at or leaves ([source]), with the data of that kind in [details] (a [LocationEventInfo] for a
 * place), and the text its event card shows ([title]). The routine's actions are [ControlEvent]s.
 */
data class RoutineTrigger(
    val source: TimeEventSource,
    val details: CommandMarker? = null,
    val title: String = "",
) {
    /** The kind of the trigger; the same value as [source]. */
    val type: TimeEventSource
        get() = source

    /** The trigger as the routine card reads it (`trigger.event.icon`); the same value as this. */
    val event: RoutineTrigger
        get() = this

    /** The drawable name of the trigger's icon on the routine card: its kind's name (placeholder). */
    val icon: String
        get() = "icon" + source.name
}
