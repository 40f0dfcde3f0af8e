package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Hands each snackbar message that [viewModel] sends among its side effects to [onMessage], with
 * its type, for as long as the caller is in the composition.
 */
@Composable
fun CollectSnackbarEvents(viewModel: StatefulViewModel<*>, onMessage: (SnackbarMessage, SnackbarType) -> Unit) {
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        val effects = viewModel.sideEffectFlow as? Flow<Any?> ?: return@LaunchedEffect
        effects.filterIsInstance<SnackbarMessage>().collect { onMessage(it, it.type) }
    }
}
