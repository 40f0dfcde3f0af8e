package session

import app.events.Event

/** Clears the last cleaning session that the app holds for the robot [applianceId]. */
data class ClearLastCleaningSession(val applianceId: String) : Event()
