package snackbarslot

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui11.composeInline

/** A scaffold's snackbar slot in compiled form: the snackbars of [state] ([kind] as the caller numbers it). */
class SnackbarHostSlot(
    val state: SnackbarHostState,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) { SnackbarHost(state) }
    }
}
