package Aa

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.snackbar.AppSnackbarHost

/** The snackbar slot of a favourites screen (kinds 12 and 28): the app's snackbar host over [hostState]. */
class FavoriteSnackbarSlot(val hostState: SnackbarHostState, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { AppSnackbarHost(hostState) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
