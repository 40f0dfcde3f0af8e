/*
 * Builds one combined stream of appliance state by merging a settings flow with four lambda-driven
 * flows, all reading from the same HoodApplianceManager.
 */
package app.appliance.filter

import app.flows.ApplianceSettingsFlow
import app.recipe2.ClearCacheLambda
import app.recipe2.CollectRecipesLambda
import app.recipe2.CollectWithFallbackLambda
import app.recipe2.ForwardPrepLambda
import app.recipe2.HoodApplianceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class ApplianceStateSource internal constructor(
    private val source: HoodApplianceManager,
) {
    /**
     * All merged flows start when the result is collected, and their values interleave in arrival
     * order. isStandByMode reaches only the cache-clearing lambda, and because the result is typed
     * Flow<*>, collectors must check each value's type.
     */
    fun observeAppliance(
        applianceId: String,
        isStandByMode: Boolean,
    ): Flow<*> =
        merge(
            ApplianceSettingsFlow(
                source.applianceRegistry,
                source,
                applianceId,
                // variant selector of the shared flow implementation
                11,
            ),
            flow(ClearCacheLambda(isStandByMode, source, applianceId)),
            flow(ForwardPrepLambda(source)),
            flow(CollectRecipesLambda(source, applianceId)),
            flow(CollectWithFallbackLambda(source, applianceId)),
        )
}
