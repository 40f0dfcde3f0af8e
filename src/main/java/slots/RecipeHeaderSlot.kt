package slots

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarController
import app.ui11.AppSnackbarHost
import app.ui11.composeInline

/** The snackbar slot of the recipe library's panel ([kind] 14): the host of [snackbar]'s messages. */
class RecipeHeaderSlot(
    val snackbar: SnackbarController?,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeInline(composer, 0) { AppSnackbarHost(snackbar) }
        }
    }
}
