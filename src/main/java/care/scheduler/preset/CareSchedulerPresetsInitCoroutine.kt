/*
 * Loads the saved presets through the view model and folds them, together with whether energy
 * pricing is visible, into the view state; a failed load is only logged and the state is left as
 * it was.
 */
package care.scheduler.preset

import app.flow12.Failure
import app.flow12.Success
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.preset.PresetsViewModel as CareSchedulerPresetsViewModel
import kotlinx.coroutines.CoroutineScope

class CareSchedulerPresetsInitCoroutine(private val viewModel: CareSchedulerPresetsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form its launcher builds (app/care/cycle/UpdateTimeCoroutine.java): the view model and the caller's continuation. */
    constructor(viewModel: CareSchedulerPresetsViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(viewModel)

    /**
     * The scope is not used; invoking the object just runs run, so it can be passed wherever a
     * suspend block taking a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = viewModel.loadPresetsUseCase.load()
        if (result is Failure) {
            val error = result.error
            viewModel.logger.e(
                error.message ?: "",
                (error.cause ?: IllegalStateException("CareSchedulerPresetsViewModel: failed to initialize view state"))
            )
            return
        }
        val presets: CareSchedulerSettingsPresets = (result as Success).value as CareSchedulerSettingsPresets
        val isEnergyPricingVisible: Boolean = viewModel.suggestionPolicy.isEnergyPricingVisible()
        viewModel.updateState { viewModel.toViewState(it, isEnergyPricingVisible, presets) }
    }
}
