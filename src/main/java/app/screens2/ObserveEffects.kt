package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.care.actions.CareViewModel

/** Hands each event of [viewModel] to [onEffect] while the screen is shown. */
@Composable
fun ObserveEffects(viewModel: CareViewModel, onEffect: (Any?) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onEffect(it) }
    }
}
