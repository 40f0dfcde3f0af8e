/*
 * Reports the settings intro overlay through the view model's overlay repository, but only when
 * the view model has an appliance id. Both invoke forms do the same thing, and the coroutine scope
 * argument is ignored.
 */
package garnoria

import appliance.cooking.ui.OptimiserSettingsOverlay
import kotlinx.coroutines.CoroutineScope
import garnoria.showOverlay

internal class ShowIntroCoroutine(
    private val viewModel: GarnoRiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the screen's action function launches (the continuation slot is unused). */
    constructor(viewModel: GarnoRiaViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend operator fun invoke() {
        viewModel.applianceId?.let { applianceId ->
            val overlayAfterIntro = OptimiserSettingsOverlay.RECIPE_OPTIMISER_INTRO_OV
            viewModel.overlays.showOverlay(applianceId, overlayAfterIntro)
        }
    }
}
