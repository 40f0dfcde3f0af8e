package app.pages

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast throws ClassCastException if it receives any action other than OnReminderActionChanged.
 */
private suspend fun FlowCollector<Any>.handleReminderAction(
    `this`: ActionDispatcher,
    service: AppState,
    action: Action2,
    subscription: ActionChannel
) {
    (action as OnReminderActionChanged).let {
        // The collector is handed on so the update can emit further values into the same flow.
        `this`.handleReminderUpdate(service, it, subscriber = this@handleReminderAction, subscription = subscription)
    }
}
