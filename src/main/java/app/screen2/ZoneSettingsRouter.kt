package app.screen2

import app.actions2.ActionViewModel
import app.task.TaskItem
import app.screens2.id
import app.wellbeing.PowerMode
import app.zones.Zone
import app.zones.events.ScheduleTimeEvent
import app.zones.events.ScheduleToggleEvent
import app.zones.events.ZonePowerModeEvent
import app.zones.events.ZoneRangeEvent
import app.zones.events.ZoneToggleEvent

/**
 * Turns schedule and zone setting changes into view model events for [calneTec].
 * The first argument is ignored; [variant] selects which event is built.
 */
internal class ZoneSettingsRouter(
    private val viewModel: ActionViewModel,
    private val calneTec: TaskItem,
    private val variant: Int,
) : (String, Any?, Any, Any?) -> Unit {
    override fun invoke(
        service: String,
        state1: Any?,
        state2: Any,
        event: Any?,
    ) {
        // Each variant casts the arguments to fixed types; a caller passing a mismatched value
        // throws ClassCastException here.
        when (variant) {
            0 -> viewModel.dispatch(ScheduleToggleEvent(state1 as Int, state2 as Int, calneTec.id, event as Boolean))
            1 -> viewModel.dispatch(ScheduleTimeEvent(state1 as Int, state2 as Int, event as Int, calneTec.id))
            // A null state1 becomes an empty string, so zone events never carry a null key.
            2 -> viewModel.dispatch(ZonePowerModeEvent(calneTec.id, (state1 as String?) ?: "", state2 as Zone, event as PowerMode))
            // Variants above 3 all build a ZoneRangeEvent, where state2 must be an Int rather than
            // a Zone.
            3 -> viewModel.dispatch(ZoneToggleEvent(calneTec.id, (state1 as String?) ?: "", state2 as Zone, event as Boolean))
            else -> viewModel.dispatch(ZoneRangeEvent(calneTec.id, (state1 as String?) ?: "", state2 as Int, event as Int))
        }
    }
}
