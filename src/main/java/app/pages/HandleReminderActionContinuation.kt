/*
 * Forwards a changed reminder action from a flow block to ActionDispatcher.handleReminderUpdate,
 * passing along the app state and channel held by the continuation. The block's own collector goes
 * in as subscriber, so that handler can emit into the same flow.
 */
package app.pages

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.flow.CommandChannel as ActionChannel
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.handleReminderAction(
    `this`: ActionDispatcher,
    service: AppState,
    action: Action2,
    subscription: ActionChannel
) {
    (action as OnReminderActionChanged).let {
        // The cast throws ClassCastException for any Action2 other than OnReminderActionChanged,
        // so this continuation must only be built for that action.
        `this`.handleReminderUpdate(service, it, subscriber = this@handleReminderAction, subscription = subscription)
    }
}

/** The routine reminder dispatcher's flow block (kind 2) that handles a changed reminder action. */
class HandleReminderActionContinuation(
    private val action: Action2,
    private val dispatcher: ActionDispatcher,
    private val channel: ActionChannel,
    private val appState: AppState,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.handleReminderAction(dispatcher, appState, action, channel)
    }
}
