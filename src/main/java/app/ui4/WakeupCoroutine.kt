/*
 * Loads the ready-when-wakeup presets by launching the preset-loading coroutine in the detail view
 * model's context when invoked.
 */
package app.ui4

import care.scheduler.data.PresetType as ScheduleType
import care.scheduler.preset.LoadPresetsSuspendLambda
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope

class WakeupCoroutine(private val viewModel: CareSchedulerPresetDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The preset type is fixed to READY_WHEN_WAKEUP. The scope parameter is not used for the
        // launch.
        StatefulViewModel.launchInViewModelContext(
            viewModel,
            LoadPresetsSuspendLambda(ScheduleType.READY_WHEN_WAKEUP, viewModel)
        )
    }
}
