package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Runs [block] once, when the screen enters the composition. */
@Composable
fun ScreenEffect(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}

/**
 * Hands the text of each message that [viewModel] emits as a side effect (a [SnackbarMessage] or
 * plain text) to [onMessage] while the screen is shown; other effects are not messages and are
 * skipped.
 */
@Composable
fun CollectEffects(viewModel: StatefulViewModel<*>, onMessage: suspend (String) -> Unit) {
    val handler = rememberUpdatedState(onMessage)
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.sideEffects as Flow<Any?>).collect { effect ->
            when (effect) {
                is SnackbarMessage -> handler.value(effect.message)
                is String -> handler.value(effect)
            }
        }
    }
}
