package app.flows

import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.usesTimedPicker
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A view model's flow built over [source]: kind 16 is the care scheduler's picker, built by the
 * appliance's picker factory each time the appliance's timed-picker flag changes (the first time
 * when the state first comes), so the user's picks are not reset by other state changes.
 */
internal class ScheduleFlow(
    kind: Int,
    source: Flow<*>,
    owner: Any,
) : Flow<ViewMapperDoubleWheelPickerTimed> by build(kind, source, owner) {
    private companion object {
        fun build(kind: Int, source: Flow<*>, owner: Any): Flow<ViewMapperDoubleWheelPickerTimed> {
            val viewModel = owner as CareSchedulerViewModel
            return source
                .map { viewModel.deviceConfig.usesTimedPicker() }
                .distinctUntilChanged()
                .map { timed -> viewModel.scheduleMapper.create(timed) as ViewMapperDoubleWheelPickerTimed }
        }
    }
}
