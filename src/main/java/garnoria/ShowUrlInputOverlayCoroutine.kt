package garnoria

import appliance.cooking.ui.OptimiserStateOverlay
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the recipe optimiser's URL input overlay for the view model's appliance, as the view
 * model does when no intro is due; does nothing without an applianceId.
 */
internal class ShowUrlInputOverlayCoroutine(
    private val viewModel: GarnoRiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the screen's action function launches (the continuation slot is unused). */
    constructor(viewModel: GarnoRiaViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val applianceId = viewModel.applianceId ?: return
        viewModel.overlays.importRecipe(applianceId, OptimiserStateOverlay.RECIPE_OPTIMISER_URL_INPUT_OV)
    }
}
