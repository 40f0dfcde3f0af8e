package snackbarui

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarController

/** The snackbar controller of the screen being composed. */
object SnackbarAccess {
    /** The screen's snackbar controller (rememberSnackbarController: a host state and the composition's scope, kept by [composer]). */
    @JvmStatic
    fun current(composer: Composer): SnackbarController = app.feedback.SnackbarHosts.rememberSnackbarController(composer)
}
