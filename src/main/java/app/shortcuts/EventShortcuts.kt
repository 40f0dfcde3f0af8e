package app.shortcuts

import app.actions2.ActionViewModel
import app.feed3.FeedAction

/** Asks the store to open the event shortcuts. */
object OpenEventShortcuts : FeedAction()

/** The event shortcuts, as the screens' callbacks open them. */
object EventShortcuts {
    /** Opens the event shortcuts through [events]' store. */
    fun trigger(events: ActionViewModel) {
        events.dispatch(OpenEventShortcuts)
    }
}
