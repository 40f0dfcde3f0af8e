/*
 * Hands page loading to the dispatcher's payload, which must be a PageLoader. It gives that loader
 * the flow's collector to emit into, along with the channel and app state held by the
 * continuation. Invoking the continuation runs the load in the collecting coroutine.
 */
package app.pages

import app.care.debugmenu.AppState
import app.flow.CommandChannel as ActionChannel
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * A payload of any other type throws ClassCastException before anything is emitted.
 */
private suspend fun FlowCollector<Any>.routineReminderSideEffect(
    `this`: ActionDispatcher,
    service: AppState,
    subscription: ActionChannel
) {
    (`this`.payload as PageLoader).loadPages(this@routineReminderSideEffect, subscription, service)
}

/** The routine reminder dispatcher's flow block (kind 2) that loads the reminder's pages. */
class RoutineReminderSideEffectContinuation(
    private val dispatcher: ActionDispatcher,
    private val appState: AppState,
    private val channel: ActionChannel,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.routineReminderSideEffect(dispatcher, appState, channel)
    }
}
