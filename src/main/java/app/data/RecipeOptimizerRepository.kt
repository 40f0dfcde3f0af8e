package app.data

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager

/** Whether the recipe optimizer is offered for an oven: its feature flag. */
class RecipeOptimizerRepository(private val featureToggles: FeatureToggleManager) {
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun isSupported(applianceId: String): Boolean =
        featureToggles.getBooleanFeature(FeatureFlag.FLAG_OVEN_RECIPE_OPTIMIZER_FEATURE)
}
