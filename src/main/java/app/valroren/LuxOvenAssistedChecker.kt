/*
 * Decides whether an appliance id qualifies. The feature flag is checked first. The first value of
 * the lookup flow is then cast to OvenStatus, and its model and market go to the capability gate.
 * A false flag or a missing appliance returns false.
 */
package app.valroren

import kotlinx.coroutines.flow.firstOrNull
import app.state.jobs.LuxFoodCheck
import app.checkout.models.ApplianceLookup
import appliance.oven.OvenStatus

class LuxOvenAssistedChecker(
    val repository: ApplianceLookup,
    val featureFlags: LuxFoodCheck,
    val deviceCapabilities: FeatureGate,
) : suspend (String) -> Boolean {

    override suspend fun invoke(applianceId: String): Boolean {
        if (!featureFlags(applianceId)) return false

        val oven = fetchAppliance(applianceId) ?: return false
        val family = oven.model
        val region = oven.market

        return deviceCapabilities.isSupported(family, region)
    }

    suspend fun fetchAppliance(applianceId: String): OvenStatus? {
        // Only the first emission is read; an empty flow or a null value gives null.
        return repository.getAppliance(applianceId)
            .firstOrNull()
            ?.get() as OvenStatus?
    }
}
