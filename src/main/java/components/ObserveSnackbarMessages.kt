package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.filterIsInstance

/** Hands each snackbar message that [viewModel] emits (a [SnackbarMessage] side effect) to [onMessage], while on screen. */
@Composable
fun ObserveSnackbarMessages(viewModel: StatefulViewModel<*>, onMessage: (String) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.sideEffects.filterIsInstance<SnackbarMessage>().collect { onMessage(it.message) }
    }
}
