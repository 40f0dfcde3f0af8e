package actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController

/** The snackbar host slot of a screen ([kind] 5): the app's snackbar host over [snackbar]. */
class SnackbarHostLambda(val snackbar: SnackbarController, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { AppSnackbarHost(snackbar) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
