package app.account2

import app.api.TextKey
import app.wellbeing.reducer.Action2

/** Shows an error dialog with [title] and [body]. */
data class ShowError(val title: TextKey, val body: TextKey) : Action2
