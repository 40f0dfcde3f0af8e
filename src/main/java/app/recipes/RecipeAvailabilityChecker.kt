/*
 * Decides whether recipes can be offered for an appliance. A feature flag and the app language
 * gate the check, and then the answer comes from the combined recipe flow of RecipeDataSource.
 */
package app.recipes

import app.connectivity2.AppContext
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.flow8.DelegatingCollector

internal class RecipeAvailabilityChecker(
    private val source: RecipeDataSource,
    private val flags: FeatureToggleManager,
    appContext: AppContext,
) {

    suspend fun isDataAvailable(applianceDisplayInfo: String, dev: String): Boolean? {
        if (!flags.getBooleanFeature(FeatureFlag.FLAG_OVEN_RECIPE)) return false

        val currentLocale = AppContext.currentLanguage()
        // Only the English, Swedish and German languages pass; any other returns false without
        // querying the source.
        if (currentLocale !in listOf("en", "sv", "de")) return false

        val additionalDeviceInfo = source.sendRecipeCommand(
            applianceDisplayInfo, dev
        )

        // Keeps the last value emitted by the combined recipe flow
        var available: Boolean? = null
        DelegatingCollector(additionalDeviceInfo, 1).collect { available = it as Boolean? }
        // Stays null if no value was collected.
        return available
    }
}
