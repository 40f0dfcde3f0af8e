package app.ui.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui11.composeInline

/**
 * A screen's snackbar slot (a composable lambda of no parameter in compiled form): the snackbars
 * of [hostState]; [kind] is its lambda number (8: the program menu's).
 */
class SnackbarLambda(
    private val hostState: SnackbarHostState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) { SnackbarHost(hostState) }
    }
}
