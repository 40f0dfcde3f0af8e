package app.scheduler.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.scheduler.info.CareSchedulerViewModel3
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The scheduler screens' effects: the events a scheduler view model reports, handed to the screen. */
object SchedulerStatusEffects {
    /**
     * Hands each event that [source] reports to [onEvent] while this is in composition: the side
     * effects of a stateful view model, the events of the care scheduler.
     */
    @Composable
    fun Observe(source: Any, onEvent: (Any) -> Unit) {
        val current = rememberUpdatedState(onEvent)
        LaunchedEffect(source) {
            @Suppress("UNCHECKED_CAST")
            val events: Flow<Any?> = when (source) {
                is CareSchedulerViewModel3 -> source.events
                is StatefulViewModel<*> -> source.sideEffects as Flow<Any?>
                else -> emptyFlow()
            }
            events.collect { event -> if (event != null) current.value(event) }
        }
    }
}
