package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import events.UiEvents

/** Hands each event of [events] to [onEvent] while the screen is shown (nothing without events). */
@Composable
fun ObserveEvents(events: UiEvents?, onEvent: (Any) -> Unit) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(events) {
        events?.events?.collect { handler.value(it) }
    }
}
