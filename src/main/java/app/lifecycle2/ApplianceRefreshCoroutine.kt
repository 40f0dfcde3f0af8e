/*
 * Takes the cached items from the source and, for each hob appliance, collects the TimedCache
 * event flow through a collector bound to that appliance id.
 */
package app.lifecycle2

import app.appliance.model.ApplianceType
import app.cache.TimedCache
import app.care.debugmenu.AppState
import app.dispatch.SuspendDispatchCollector
import app.websocket.ItemListHolder
import app.wellbeing.reducer.Action2
import appliance.clean.ApplianceIdLambda
import kotlinx.coroutines.flow.FlowCollector

suspend fun refreshAppliances(
    source: Action2,
    factory: LifecycleCoroutineFactory,
    payload: AppState,
    currentItem: FlowCollector<Any?>
) {
    // The cast throws if the source is not an ItemListHolder; null items end the call without
    // collecting anything.
    val cachedItems = (source as ItemListHolder).items ?: return
    val appliances = cachedItems.filter { it.type == ApplianceType.Hob }
    // collect suspends until the flow completes, so each appliance's collection finishes before
    // the next one starts.
    for (appliance in appliances) {
        (factory.delegate as TimedCache).events.collect(
            ApplianceIdLambda(SuspendDispatchCollector(26, payload, currentItem), appliance.id),
        )
    }
}
