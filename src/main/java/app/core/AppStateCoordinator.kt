/*
 * Groups eleven app-wide state, queue, registry and tracker objects into one holder that only
 * exposes them as read-only properties.
 */
package app.core

import app.dialogs.DialogState
import app.events.EventBuffer
import app.navigation.NavigationState
import app.notification.NotificationState
import app.preference.PreferenceState
import app.processing.ActionQueue
import app.schedule.ScheduleRegistry
import app.state.StateHolder
import app.state.StateStore
import app.tracking.TrackingState
import app.update.UpdateTracker

/**
 * The properties are fixed at construction, and as a plain class rather than a data class it
 * compares by identity.
 */
class AppStateCoordinator(
    val updateTracker: UpdateTracker,
    val stateStore: StateStore,
    val stateHolder: StateHolder,
    val actionQueue: ActionQueue,
    val scheduleRegistry: ScheduleRegistry,
    val preferenceState: PreferenceState,
    val notificationState: NotificationState,
    val navigationState: NavigationState,
    val dialogState: DialogState,
    val trackingState: TrackingState,
    val eventBuffer: EventBuffer,
)
