package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import checkout.StatefulViewModel

/** Hands each one-off event (side effect) of the view model to [onEvent] while the screen shows. */
@Composable
fun StatefulViewModel<*>.observeEvents(onEvent: (Any?) -> Unit) {
    LaunchedEffect(this) {
        sideEffects.collect { event -> onEvent(event) }
    }
}
