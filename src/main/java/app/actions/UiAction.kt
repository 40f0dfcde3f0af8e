package app.actions

/** A user action of a screen, sent to its view model: the action's [id] and its on/off [value]. */
data class UiAction(val id: Int, val value: Boolean)
