package Vc

import androidx.compose.material3.SnackbarHostState
import app.reader.ListItemSpec
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope

/**
 * The favourites screen's side-effect handler (kind 2), called by rw.FavoriteSideEffects with each event of the
 * view model: an error message goes to [showSnackbarError] (the screen's own error text when the
 * event has none); any other message is shown in [snackbarHostState].
 */
class FavoriteSideEffectHandler(
    private val snackbarHostState: SnackbarHostState,
    private val ui: ListItemSpec,
    private val showSnackbarError: Function2<Any?, Any?, Any?>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope, event: Any?) {
        val message = event as? SnackbarMessage ?: return
        if (message.type == SnackbarType.ERROR) {
            (showSnackbarError as suspend (Any?) -> Any?)(message.message.ifEmpty { ui.errorLabels.message })
        } else {
            snackbarHostState.showSnackbar(message.message)
        }
    }
}
