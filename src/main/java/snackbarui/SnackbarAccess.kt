package snackbarui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.snackbar.SnackbarController
import app.ui11.composeInline

/** The snackbar controller of the screen being composed. */
object SnackbarAccess {
    /** A snackbar controller over a host state that the composition of [composer] keeps. */
    @JvmStatic
    fun current(composer: Composer): SnackbarController {
        var controller: SnackbarController? = null
        composeInline(composer, 0) {
            controller = remember { SnackbarController(null, SnackbarHostState()) }
        }
        return controller!!
    }
}
