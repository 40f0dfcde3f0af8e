package session

import app.wellbeing.reducer.Action2

/** What started a user session. */
enum class SessionTrigger {
    /** The app itself, at launch (MainActivity). */
    APP_INITIATED,
}

/**
 * The store action that marks the start of a user session, dispatched after the sign-out/sign-in
 * pair at each launch; [trigger] tells what started it.
 */
data class SessionStartEvent(val trigger: SessionTrigger) : Action2
