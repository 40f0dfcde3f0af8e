package app.events

/** An action of the household's list as the cloud names it: its [id]. */
data class Action(val id: String)
