/*
 * Applies the routine-action edit held in AppState to the current routine, and starts the
 * add-or-edit flow for one target. addRoutineAction merges the pending edited action into the
 * routine's events, records an analytics event, emits the updated routine UI state and then sends
 * a saved side effect. setOrCreateAction either reopens an existing event for editing or emits a
 * navigation step chosen from the appliance's connection status, and reports the outcome on the
 * command channel. Both do nothing when no current routine is set.
 */
package app.tasks.effects

import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.api.keyOf
import app.automation.CommandKind
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.dispatch9.MenuOptionKindD
import app.pages.ReminderPage
import app.routine.RoutineModified as RoutineUiState
import app.sync.flow.AddRoutineAction
import app.tasks.effects.RoutineEditChecks as FeedScreens
import app.tasks.effects.RoutineEventLists as DeviceViewHelpers
import connect.ConnectApplianceAction
import app.analytics.AnalyticsEvent
import waiting.WaitApplianceAction

class RoutineActionHandler {
    suspend fun addRoutineAction(
        state: AppState,
        flowCollector: FlowCollector<Any>,
        channel: CommandChannel,
        trackingDispatcher: TrackingDispatcher
    ) {
        // Without a current routine or a pending edited action, nothing is tracked, emitted or
        // sent.
        state.routinesState.currentRoutine?.let { routine ->
            state.routineActionsState.modifiedAction?.let { modifiedAction ->
                // Reminders are always appended; other kinds replace the event of the same target
                val matchingEvent = when (modifiedAction.type) {
                    CommandKind.Start,
                    CommandKind.Stop,
                    CommandKind.Unknown -> routine.events.find {
                        it.target.id == modifiedAction.target.id
                    }

                    CommandKind.Reminder -> null
                }
                // A Start, Stop or Unknown action whose target has no event yet is also appended
                // at the end.
                val modifiedEvents = if (matchingEvent == null) {
                    routine.events + modifiedAction
                } else DeviceViewHelpers.replaceIf(
                    routine.events, modifiedAction
                ) { it.target.id == modifiedAction.target.id }
                val newRoutine = routine.copy(actions = modifiedEvents)
                // Tracking is sent before the UI update and the saved side effect, so it has
                // already gone out if either later step throws.
                trackingDispatcher.sendEvent(
                    AnalyticsEvent(
                        4, "Routine_Action_Added", MenuOptionKindD.trackingProperties(
                            modifiedAction, 0
                        )
                    )
                )
                flowCollector.emit(
                    RoutineUiState(
                        newRoutine,
                        FeedScreens.isReadyToShow(newRoutine),
                        FeedScreens.hasAnyContent(newRoutine)
                    )
                )
                channel.send(
                    RoutineActionsSideEffects(
                        AccountAlertState.ROUTINE_ACTION_SAVED, null
                    )
                )
            }
        }
    }

    suspend fun setOrCreateAction(
        state: AppState,
        flowCollector: FlowCollector<Any>,
        action: SetOrCreateModifiableAction,
        channel: CommandChannel
    ) {
        state.routinesState.currentRoutine?.let { routine ->
            val matchingEvent = routine.events.find {
                it.target.id == action.applianceId
            }
            // An existing event for this appliance is reopened as a copy with saving disabled (the
            // reducer stores false), and no navigation follows.
            if (matchingEvent != null) {
                flowCollector.emit(ActionReset(matchingEvent.copy(), false))
                channel.send(
                    RoutineActionsSideEffects(
                        AccountAlertState.ROUTINE_ACTION_FETCHED, null
                    )
                )
                return
            }
            // A missing appliance list counts as no match.
            val matchingAppliance = state.coreState.applianceState.appliances?.find {
                it.id == action.applianceId
            }
            // With no matching appliance and a non-Reminder type, nothing is emitted or sent.
            if (matchingAppliance != null || action.type === CommandKind.Reminder) {
                val navAction = if (action.type === CommandKind.Reminder) ReminderPage else matchingAppliance?.let {
                    // The checks run in this order, so a paired appliance leads to connecting even
                    // if it is also online; any other status yields null.
                    when {
                        it.connection.isPaired() -> ConnectApplianceAction(it)
                        it.connection.isOnline() -> AddRoutineAction(matchingAppliance)
                        it.connection.isWaiting() -> WaitApplianceAction(matchingAppliance)
                        else -> null
                    }
                }
                if (navAction != null) {
                    flowCollector.emit(navAction)
                    channel.send(
                        RoutineActionsSideEffects(
                            AccountAlertState.ROUTINE_ACTION_ADDED, null
                        )
                    )
                } else {
                    // With no usable status, only a not-added side effect carrying the generic
                    // error title key is sent.
                    channel.send(
                        RoutineActionsSideEffects(
                            AccountAlertState.ROUTINE_ACTION_NOT_ADDED,
                            keyOf("Error_SomethingWentWrong_Title")
                        )
                    )
                }
            }
        }
    }
}
