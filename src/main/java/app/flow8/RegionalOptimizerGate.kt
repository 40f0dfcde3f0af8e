/*
 * Decides whether the recipe optimizer is offered for an appliance. The feature flag must be on
 * and the app language must be a supported code; only then is the oven controller queried. The
 * checks run in that order and stop at the first false.
 */
package app.flow8

import app.connectivity2.AppContext
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.loader.OvenController
import kotlinx.coroutines.flow.map

class RegionalOptimizerGate(
    private val repository: OvenController,
    localeContext: AppContext,
    private val featureFlags: FeatureToggleManager
) : AppConfig {

    override suspend fun checkOptimizerAvailable(applianceId: String): Boolean = when {
        !featureFlags.getBooleanFeature(BooleanFeature.FLAG_OVEN_RECIPE_OPTIMIZER_FEATURE) -> false
        // The language code is compared against the list of supported language codes.
        AppContext.getLanguageCode() !in SUPPORTED_LANGUAGES -> false
        else -> fetchRecipes(applianceId)
    }

    suspend fun fetchRecipes(deviceId: String): Boolean {
        var isAvailable = false
        // The flow is collected to completion and the last emitted value wins, giving true when it
        // was non-null. A flow that emits nothing leaves false.
        repository.authTokenProvider(deviceId, false)
            .map { it != null }
            .collect { isAvailable = it }
        return isAvailable
    }

    companion object {
        val SUPPORTED_LANGUAGES = listOf("en", "sv", "it", "fr", "de", "nl", "pl", "es")
    }
}
