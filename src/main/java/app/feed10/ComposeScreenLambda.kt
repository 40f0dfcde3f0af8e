package app.feed10

import androidx.compose.runtime.Composer
import app.actions2.ActionViewModel
import app.appliance.ui3.TimeEventHandler
import app.automation.RoutineType
import app.automation.TimeEventData
import app.automation.TimeEventSource
import app.automation.TimeGroups
import app.device.TimeFormatter
import app.routine2.RoutineEventsState
import app.routine2.TimeEvent
import app.screens2.ScheduleScreens
import org.koin.core.context.GlobalContext

/**
 * The add-event screen's content as its panel takes it (a composable lambda in compiled form), as
 * app/screens2/ScheduleScreens.kt builds it (kind 27): the routine-events screen for [routine],
 * each change of the time event ([timeEvent]) handed to [viewModel] as a routine2.TimeEvent.
 */
class ComposeScreenLambda(
    private val routine: RoutineEventsState,
    private val viewModel: ActionViewModel,
    private val timeEvent: TimeEventData?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 27 is the only kind its callers build.
        val onDaysChanged: (Any?) -> Unit = { groups ->
            viewModel.dispatch(
                TimeEvent(timeEvent?.time, null, TimeEventSource.Time, groups as TimeGroups?, RoutineType.Repeat)
            )
        }
        // The screen resolves its own formatter on first composition (changed 0); this one fills the slot.
        val formatter: TimeFormatter = GlobalContext.get().get(TimeFormatter::class)
        ScheduleScreens.RoutineEventsScreen(
            routine,
            TimeEventHandler(viewModel, timeEvent, 0),
            onDaysChanged,
            TimeEventHandler(viewModel, timeEvent, 1),
            TimeEventHandler(viewModel, timeEvent, 2),
            formatter,
            TimeEventHandler(viewModel, timeEvent, 3),
            composer,
            0
        )
    }
}
