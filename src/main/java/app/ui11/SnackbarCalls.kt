package app.ui11

import app.animation.LogLevel2
import app.snackbar.SnackbarController

/** Shows [title] as a snackbar of [materialType] (always dismissable), for callers that name the parts so. */
fun SnackbarController.showSnackbarWithDefaults(materialType: LogLevel2, title: String) {
    showSnackbarWithDefaults(level = materialType, message = title)
}

/** Shows [text] as a snackbar at the level of its [type], for callers that name the parts so. */
fun SnackbarController.showSnackbarWithDefaults(type: app.snackbar.SnackbarType, text: String) {
    show(type, text)
}
