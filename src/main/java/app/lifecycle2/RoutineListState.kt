package app.lifecycle2

import app.cache.TimedCache
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.websocket.ItemListHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body that LifecycleCoroutineFactory's kind 0 runs for a loaded appliance list
 * ([ItemListHolder]): the timed jobs that its cache ([TimedCache], one job per appliance id) keeps
 * for appliances no longer in the list are cancelled and dropped. A list that failed to load (null)
 * leaves the cache as it is.
 */
class RoutineListState(
    val action: Action2,
    val owner: LifecycleCoroutineFactory,
    val state: AppState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val appliances = (action as ItemListHolder).appliances ?: return
        val cache = owner.delegate as TimedCache
        val ids = appliances.map { it.id }.toSet()
        val gone = cache.entries.keys.filterIsInstance<String>().filter { it !in ids }
        for (id in gone) cache.cancelEntry(id)
    }
}
