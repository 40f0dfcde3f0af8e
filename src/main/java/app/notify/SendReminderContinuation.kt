package app.notify

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The store flow of FlowFactory kind 0. Nothing in the tree says what it sends: its dependency,
 * account.AccountManager (di9.ServiceProvider index 17), has no members, and no action or state
 * field names a reminder. So it emits nothing and sends nothing on [commandChannel].
 */
class SendReminderContinuation(
    @Suppress("unused") private val action: Action2,
    @Suppress("unused") private val appState: AppState,
    @Suppress("unused") private val factory: FlowFactory,
    @Suppress("unused") private val commandChannel: CommandChannel,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form FlowFactory builds it in: the continuation goes unused. */
    constructor(
        action: Action2,
        appState: AppState,
        factory: FlowFactory,
        commandChannel: CommandChannel,
        completion: Continuation<*>?,
    ) : this(action, appState, factory, commandChannel)

    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
