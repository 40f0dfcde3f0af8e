package app.ui10

import app.animation.LogLevel2
import app.snackbar.SnackbarController

/** [SnackbarController.show] under the parameter name `text` that the sheet callers give. */
fun SnackbarController.show(level: LogLevel2, text: String) = show(level, text, null, null, null)
