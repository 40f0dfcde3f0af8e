package prileno.data.entities

/**
 * The event a live activity push carries for a running appliance program. Start opens the
 * activity (the messaging service counts its start), End closes it; Unknown stands for an event
 * name the app does not know.
 */
enum class LiveActivityEvent {
    Start,
    End,
    Unknown;

    companion object {
        /** The events by their name in lower case, the form the push payload's event name is looked up in. */
        fun eventsByName(): Map<String, LiveActivityEvent> = entries.associateBy { it.name.lowercase() }
    }
}
