package common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.care.actions.CareViewModel

/** Hands each event the care view model sends to [onEffect] while the screen is shown. */
@Composable
fun CollectEffects(viewModel: CareViewModel, onEffect: suspend (Any) -> Unit) {
    val handler = rememberUpdatedState(onEffect)
    LaunchedEffect(viewModel) {
        viewModel.events.collect { handler.value(it) }
    }
}
