package app.entries

import app.wellbeing.reducer.Action2

// The events of a history entry that app.compose4.ViewModelEventCallback hands to the store
// (kinds 0 and 1): the entry [id] and what the user set on it.

/** The entry [id] was flagged ([enabled]) or unflagged. */
data class EntryFlagEvent(val id: String, val enabled: Boolean) : Action2

/** The entry [id] was given the [comment]. */
data class EntryCommentEvent(val id: String, val comment: String) : Action2
