/*
 * Runs as a coroutine body that collects the view model's bus events into a new
 * PlaceEventCollector built from the handler and screen host, so it stays suspended while events
 * are collected.
 */
package app.actions

import handler.ActionHandler
import host.PlaceScreenHost
import kotlinx.coroutines.CoroutineScope
import app.actions2.ActionViewModel

/** Collects the view model's events with a [PlaceEventCollector]. */
class PlaceSuspendTask(
    val viewModel: ActionViewModel,
    val handler: ActionHandler,
    val screenHost: PlaceScreenHost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.bus.events
        events.collect(PlaceEventCollector(handler, screenHost, 0))
    }
}
