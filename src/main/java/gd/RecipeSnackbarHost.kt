package gd

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composer
import app.snackbar.SnackbarController
import app.ui11.composeInline

/** The recipe screen's snackbar host (kind 13): shows the messages of [snackbar]. */
class RecipeSnackbarHost(private val snackbar: SnackbarController, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            SnackbarHost(snackbar.snackbarHostState)
        }
    }
}
