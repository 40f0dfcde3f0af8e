package garnoria

import app.cooking.GarnoRiaRepository
import appliance.cooking.ui.OptimiserSettingsOverlay

/**
 * Shows a settings overlay of the recipe optimiser for the appliance, under the name the
 * optimiser screens call: [GarnoRiaRepository.fetchOptimiser] with the overlay and no file
 * resource.
 */
internal suspend fun GarnoRiaRepository.showOverlay(applianceId: String, overlay: OptimiserSettingsOverlay) {
    fetchOptimiser(applianceId, overlay, null, emptyList<Any?>(), null)
}
