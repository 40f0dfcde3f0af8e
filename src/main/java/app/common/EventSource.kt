package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** A model that sends its screen one-off [events]. */
interface EventSource<E> {
    val events: Flow<E>
}

/** Hands each event of [source] to [onEvent] while the screen is shown. */
@Composable
fun <E> CollectEvents(source: EventSource<E>, onEvent: (E) -> Unit) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(source) {
        source.events.collect { handler.value(it) }
    }
}
