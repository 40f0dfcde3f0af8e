package rw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The favourites screen's side effects as the compiled screen collects them. */
object FavoriteSideEffects {
    /** Hands each side effect of [state] (its snackbar messages) to [handleError] while the screen is shown. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(state: FavoriteEditViewModel, handleError: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CollectSideEffects(state, handleError as suspend (CoroutineScope, Any?) -> Unit) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
private fun CollectSideEffects(state: FavoriteEditViewModel, handler: suspend (CoroutineScope, Any?) -> Unit) {
    LaunchedEffect(state, handler) {
        (state.sideEffects as Flow<Any?>).collect { event -> handler(this, event) }
    }
}
