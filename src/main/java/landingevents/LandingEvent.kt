package landingevents

/** What the landing screen reports once to its host: nothing yet, or a text key to show as a message. */
sealed interface LandingEvent {
    /** No event: the screen's starting value, shows nothing. */
    data object Idle : LandingEvent

    /** A message for the screen's message host, given as its text key. */
    data class Message(val key: app.api.TextKey) : LandingEvent
}
