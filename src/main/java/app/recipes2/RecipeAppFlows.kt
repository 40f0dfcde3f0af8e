package app.recipes2

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/*
 * The app state steps of RecipeFlowHandler's variant 0 (the appliance list, the app storages and
 * the feed arrived), in the form it builds them for app.zallemex.SuspendDispatcher. No file gives
 * what they do with the handler's hood caches: each ends without emitting.
 */

/** The step after the appliance list arrived ([app.websocket.ItemListHolder]). */
class AccountAlertState(
    @Suppress("UNUSED_PARAMETER") action: Action2,
    @Suppress("UNUSED_PARAMETER") handler: RecipeFlowHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The step after the app storages arrived ([app.settings.commands.SetAppStorages]). */
class MenuOptionKindD(
    @Suppress("UNUSED_PARAMETER") state: AppState,
    @Suppress("UNUSED_PARAMETER") sink: CommandChannel,
    @Suppress("UNUSED_PARAMETER") handler: RecipeFlowHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The step after the feed arrived ([app.feed3.SetFeedItems]). */
class RoutineListState(
    @Suppress("UNUSED_PARAMETER") action: Action2,
    @Suppress("UNUSED_PARAMETER") handler: RecipeFlowHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
