package session

import app.wellbeing.reducer.Action2

/** Shows an error dialog with [title] and [body]. */
data class ShowErrorDialog(val title: String, val body: String) : Action2
