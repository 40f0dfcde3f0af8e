package app.automationeditor

/** An action a routine can take: its [id]. */
data class ActionOption(val id: String)
