package tracking

import app.cooking.GarnoRiaRepository
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.cooking.ui.OptimiserStateOverlay

/**
 * The recipe optimiser's screen analytics, sent through [GarnoRiaRepository] (its importRecipe
 * reports a screen view, its fetchOptimiser a settings view with the mode, steps and page).
 */
class RecipeSource(private val analytics: GarnoRiaRepository) {
    suspend fun logScreenEvent(applianceId: String, overlay: OptimiserStateOverlay) {
        analytics.importRecipe(applianceId, overlay)
    }

    suspend fun logSettingsEvent(
        applianceId: String,
        overlay: OptimiserSettingsOverlay,
        modeName: String,
        steps: List<Float> = emptyList(),
        url: String = "",
    ) {
        analytics.fetchOptimiser(applianceId, overlay, modeName, steps, url)
    }
}
