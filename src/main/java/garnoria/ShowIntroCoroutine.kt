package garnoria

import appliance.cooking.ui.OptimiserSettingsOverlay

internal class ShowIntroCoroutine(
    private val viewModel: GarnoRiaViewModel,
) {
    /**
     * Does nothing when the view model has no applianceId, so no overlay is shown.
     */
    internal suspend operator fun invoke() {
        viewModel.applianceId?.let { applianceId ->
            val overlayAfterIntro = OptimiserSettingsOverlay.RECIPE_OPTIMISER_INTRO_OV
            viewModel.overlays.showOverlay(applianceId, overlayAfterIntro)
        }
    }
}
