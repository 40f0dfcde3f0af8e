package app.scheduling

import androidx.lifecycle.ViewModel
import app.events.EventSink
import ecp.ApplianceIdentity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalTime

/** The daily schedule of one appliance: when it starts and when it ends (null until set). */
data class ScheduleState(
    val applianceId: String? = null,
    val start: LocalTime? = null,
    val end: LocalTime? = null,
)

/**
 * The schedule settings of an appliance: the [appliance] being set up, its schedule and the
 * screen's one-off events (open the appliance details ...).
 */
class ScheduleViewModel : ViewModel() {
    /** The appliance whose schedule is shown; null until the screen gets one. */
    var appliance: ApplianceIdentity? = null

    private val scheduleState = MutableStateFlow(ScheduleState())
    val schedule: StateFlow<ScheduleState> = scheduleState.asStateFlow()

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The screen's one-off events, for the screen to collect. */
    val eventsFlow: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** Where the screen's clicks send their events. */
    val events: EventSink = EventSink { eventFlow.tryEmit(it) }

    /** Sets the start ([isStart]) or end of the schedule of [applianceId] to [time]. */
    suspend fun updateTime(applianceId: String, time: LocalTime, isStart: Boolean) {
        scheduleState.update {
            if (isStart) it.copy(applianceId = applianceId, start = time) else it.copy(applianceId = applianceId, end = time)
        }
    }
}
