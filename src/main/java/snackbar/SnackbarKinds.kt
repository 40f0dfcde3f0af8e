package snackbar

import app.animation.LogLevel2
import app.snackbar.SnackbarController

/** [SnackbarController.showSnackbar] with the style named [kind]. */
fun SnackbarController.showSnackbar(kind: LogLevel2, message: String) = showSnackbar(type = kind, message = message)
