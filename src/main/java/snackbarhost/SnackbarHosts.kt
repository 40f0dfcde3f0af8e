package snackbarhost

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarController

/** The snackbar host of the screen being composed, in the compiled screens' form. */
object SnackbarHosts {
    /** The screen's snackbar controller, remembered in [composer]. */
    fun current(composer: Composer): SnackbarController = app.feedback.SnackbarHosts.rememberSnackbarController(composer)
}
