package app.ui4

import app.checkout.models.CookerHoodFilter
import checkout.StatefulViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.LoadPresetsSuspendLambda
import care.scheduler.preset.PermissionCheckLambda
import care.scheduler.preset.ScheduleViewModel
import preset.PresetType

class SchedulerStarter(
    private val viewModel: CareSchedulerPresetDetailViewModel,
    private val scheduleViewModel: ScheduleViewModel,
) {
    fun start() {
        StatefulViewModel.launchInViewModelContext(
            viewModel,
            LoadPresetsSuspendLambda(PresetType.START_WHEN_ENERGY_IS_CHEAPEST, viewModel, null)
        )
        // Cancels the previous collection so that repeated starts never run two flows at once.
        scheduleViewModel.config?.cancel(null)
        val helper = CookerHoodFilter(scheduleViewModel.mapper.state, 1)
        // The new job is stored in config so that the next start can cancel it. It runs in
        // viewModelScope and stops when the view model is cleared.
        scheduleViewModel.config = scheduleViewModel.applyFlowContext(
            aC.u_2(aC.s_2.f(helper), PermissionCheckLambda(scheduleViewModel, null))
        ).launchIn(scheduleViewModel.viewModelScope)
    }
}
