/*
 * Redraws the snackbar host with the state, modifier and content it first got, when the Compose
 * runtime restarts that scope.
 */
package I1

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui10.FavoritesScreens

/** Composes the snackbar host again with the arguments it was given (kind 4). */
class SnackbarHostRestart(
    val state: SnackbarHostState,
    val modifier: Modifier?,
    val content: Function3<Any?, Any?, Any?, Any?>?,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The defaults mask is passed on as it is. changed gains bit 1 to force the call.
        FavoritesScreens.KeyedItemListWithDefaults(state, modifier, content, composer, changed or 1, defaults)
    }
}
