package app.account2

import app.api.TextKey
import app.wellbeing.reducer.Action2

/** Shows a snackbar with [text]; [success] tells a success from a failure. */
data class ShowSnackbar(val text: TextKey, val success: Boolean) : Action2
