/*
 * Starts the preset detail screen. It loads presets of type START_WHEN_ENERGY_IS_CHEAPEST in the
 * detail view model, then subscribes the schedule view model to its mapper state again.
 */
package app.ui4

import app.checkout.models.CookerHoodFilter
import checkout.StatefulViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.LoadPresetsSuspendLambda
import care.scheduler.preset.PermissionCheckLambda
import care.scheduler.preset.ScheduleViewModel
import presets.PresetType

class SchedulerStarter(
    private val viewModel: CareSchedulerPresetDetailViewModel,
    private val scheduleViewModel: ScheduleViewModel,
) {
    fun start() {
        StatefulViewModel.launchInViewModelContext(
            viewModel,
            LoadPresetsSuspendLambda(PresetType.START_WHEN_ENERGY_IS_CHEAPEST, viewModel, null)
        )
        // Any earlier job in config is cancelled first, so repeated start calls leave only the
        // newest collector.
        scheduleViewModel.config?.cancel(null)
        val helper = CookerHoodFilter(scheduleViewModel.mapper.state, 1)
        // distinctUntilChanged drops repeated equal values, so the permission check runs only on
        // changes; the job lives in viewModelScope.
        scheduleViewModel.config = scheduleViewModel.applyFlowContext(
            (helper as Flow<Any?>).distinctUntilChanged().onEach(PermissionCheckLambda(scheduleViewModel, null) as suspend (Any?) -> Unit)
        ).launchIn(scheduleViewModel.viewModelScope)
    }
}
