package app.pages

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast throws if the dispatcher's payload is not a PageLoader.
 */
private suspend fun FlowCollector<Any>.routineReminderSideEffect(
    `this`: ActionDispatcher,
    service: AppState,
    subscription: ActionChannel
) {
    (`this`.payload as PageLoader).loadPages(this@routineReminderSideEffect, subscription, service)
}
