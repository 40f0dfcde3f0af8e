/*
 * When a routine is running or expired, emits an ApplianceFlag for it marked as not a first visit,
 * then the acknowledgement status of the reminder entry point and of the action info card;
 * otherwise emits nothing.
 */
package app.routine

import app.care.debugmenu.AppState
import app.feed3.FeedAction
import kotlinx.coroutines.flow.FlowCollector
import app.routine.SetActionInfoCardAcknowledgementStatus as ActionInfoCardAcknowledgementStatus
import app.routine.SetReminderEntryPointAcknowledgementStatus as ReminderEntryPointAcknowledgementStatus
import routines.AcknowledgementKey

suspend fun FlowCollector<FeedAction>.showActionCards(
    state: MigrationDispatcher,
    store: AppState
) {
    val routineRunning = store.routinesState.isRunning || store.routinesState.isExpired
    if (routineRunning) {
        emit(ApplianceFlag(id = store.routinesState.id, firstVisit = false))

        // Both acknowledgement statuses are read from the whitelist service by key.
        val actionReminderEntryPointShowen = state.whitelistService.isEnabled(AcknowledgementKey.ActionReminderEntryPoint)
        emit(ReminderEntryPointAcknowledgementStatus(actionReminderEntryPointShowen))

        val actionInfoCardShown = state.whitelistService.isEnabled(AcknowledgementKey.ActionInfoCard)
        emit(ActionInfoCardAcknowledgementStatus(actionInfoCardShown))
    }
}
