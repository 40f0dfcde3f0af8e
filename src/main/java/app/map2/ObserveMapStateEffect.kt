/*
 * Suspending effect that builds a fresh LocationEventCollector on each run and collects the view
 * model's action handler effects with it in the caller's coroutine. It therefore stays suspended
 * until that stream completes or the coroutine is cancelled. It does no work of its own on the
 * states and launcher; how they change is decided by the collector.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState

/**
 * Collects the action handler's effect stream with a LocationEventCollector that writes into the
 * given Compose states.
 */
class ObserveMapStateEffect(
    private val events: ActionViewModel,
    private val mapHolder: ManagedActivityResultLauncher<String, Boolean>,
    private val mapState: MutableState<Boolean>,
    private val selectedItem: MutableState<Boolean>,
    private val zoomLevel: MutableFloatState,
    private val inputText: MutableState<Boolean>,
    private val focused: MutableState<Boolean>,
    private val erroTrigger: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val collector = LocationEventCollector(
            events = events,
            mapHolder = mapHolder,
            mapState = mapState,
            selectedItem = selectedItem,
            zoomLevel = zoomLevel,
            inputText = inputText,
            focused = focused,
            erroTrigger = erroTrigger
        )

        events.actionHandler.effects.let { exceptionStream ->
            exceptionStream.collect(collector)
        }
    }
}
