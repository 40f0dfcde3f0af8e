package app.core

import app.api.TextKey

/** An effect a view model hands its screen to show a snackbar. */
interface SnackbarEffect

/** Show the snackbar with the text keyed [message] at [severity]. */
data class ShowSnackbarEffect(val severity: SnackbarSeverity, val message: TextKey?) : SnackbarEffect
