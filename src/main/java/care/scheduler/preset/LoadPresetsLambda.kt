package care.scheduler.preset

import care.scheduler.data.PresetStartMode
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the presets of [startMode] into the preset detail screen's [viewModel] (loadPresets in
 * LoadPresetsSuspendLambda.kt), as a coroutine block the view model launches (app/ui4/WakeupCoroutine).
 */
class LoadPresetsSuspendLambda(
    private val startMode: PresetStartMode,
    private val viewModel: CareSchedulerPresetDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPresets(startMode)
    }
}
