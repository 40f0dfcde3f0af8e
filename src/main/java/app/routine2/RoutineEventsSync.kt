package app.routine2

import app.automation.Routine
import app.automation.RoutineTrigger
import app.automation.RoutineType
import app.automation.TimeEventData
import app.automation.TimeEventSource
import app.automation.TimeGroups
import app.automation.cron
import app.care.debugmenu.AppState
import app.routine.CreateEditableRoutine
import app.routine.RoutineModified
import app.tasks.effects.RoutineEditChecks
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The routine event's side of the store (what app/feed3/FeedEffectHandler.java kind 1 starts for
 * [SetOrCreateModifiableEvents] through its missing routine-events continuations): the add-event screen's save
 * (ScheduleScreens.AddEventScreen, "Event_Save") puts the time event being edited
 * (AppState.routineEventsState) into the routine being edited as its time trigger ([RoutineModified]; a time
 * trigger it had is replaced), then tells the screen [RoutineEventResult.ROUTINE_EVENT_ADDED] (or
 * ROUTINE_EVENT_UPDATED), which closes it. An event without a time, or a one-time event without its day, is
 * not added (ROUTINE_EVENT_NOT_ADDED); a one-time event in the past is refused with
 * ROUTINE_EVENT_PAST_DATETIME_SELECTED. The screen shows either in a snackbar.
 */
class RoutineEventsSync : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Any> {
        val appState = state as? AppState ?: return emptyFlow()
        if (action !is SetOrCreateModifiableEvents) return emptyFlow()
        val routine = appState.routinesState.currentRoutine ?: return emptyFlow()
        return saveEvent(routine, appState.routineEventsState.trigger?.marker as? TimeEventData, channel)
    }

    /** [event] as [routine]'s time trigger; [now] is the phone's local time. */
    internal fun saveEvent(
        routine: Routine,
        event: TimeEventData?,
        channel: MutableSharedFlow<Any?>,
        now: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    ): Flow<Any> = flow {
        if (event?.cron() == null) {
            channel.emit(RoutineEventResult.ROUTINE_EVENT_NOT_ADDED)
            return@flow
        }
        if (event.routineType == RoutineType.Once &&
            LocalDateTime(LocalDate.parse(event.timeOfDay!!), LocalTime.parse(event.time!!)) < now
        ) {
            channel.emit(RoutineEventResult.ROUTINE_EVENT_PAST_DATETIME_SELECTED)
            return@flow
        }
        val kept = routine.triggers.filterNot { it.source == TimeEventSource.Time }
        val changed = routine.copy(triggers = kept + RoutineTrigger(TimeEventSource.Time, event, event.time.orEmpty()))
        emit(RoutineModified(changed, RoutineEditChecks.isReadyToShow(changed), RoutineEditChecks.hasAnyContent(changed)))
        channel.emit(if (kept.size == routine.triggers.size) RoutineEventResult.ROUTINE_EVENT_ADDED else RoutineEventResult.ROUTINE_EVENT_UPDATED)
    }
}

/**
 * The store's reduce step for the routine-events slice (AppState.routineEventsState): each change of the time
 * event on the add-event screen ([TimeEvent], from its TimeEventHandler and day picker) makes the edited event;
 * a change that leaves a part out (a day picked hands no time, a time picked no day) keeps that part. A repeating
 * event has its week days (none picked yet at first, so the screen's day picker shows). A routine opened for
 * editing ([CreateEditableRoutine]) starts with its time trigger's event being edited (none for a routine without one).
 */
object RoutineEventsReducer {
    fun reduce(state: RoutineEventsState, action: Any): RoutineEventsState = when (action) {
        is TimeEvent -> state.copy(trigger = RoutineEventTrigger(action.changed(state.trigger?.marker as? TimeEventData)))
        is CreateEditableRoutine -> RoutineEventsState(
            action.routineItem.triggers.firstOrNull { it.source == TimeEventSource.Time }?.details?.let { RoutineEventTrigger(it) },
        )
        else -> state
    }

    private fun TimeEvent.changed(old: TimeEventData?): TimeEventData {
        val repeats = routineType == RoutineType.Repeat
        return TimeEventData(
            time ?: old?.time,
            if (repeats) null else timeOfDay ?: old?.timeOfDay,
            timeGroups ?: old?.timeGroups ?: if (repeats) TimeGroups(emptyList()) else null,
            routineType,
        )
    }
}
